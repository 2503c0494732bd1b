package com.app.birthdaysongwithname;

import e.e.c.f_2;
import e.e.c.g_2;

import g.h0.a_2;
import g.x;

import j.m;

public class RetrofitClient {


    /**
     * Built once and shared by every Retrofit instance this class creates.
     */
    static f_2 gson = new g_2()
            .c()
            .b();
    static x.b_2 httpClientBuilder = new x.b_2();
    private static m retrofit = null;


    public static m getRetrofit() {

        a_2 loggingInterceptor = new a_2();
        loggingInterceptor.d(a_2.a_3.BODY);

        // Every call adds another interceptor to the shared builder. Only the first call builds a
        // client from it.
        httpClientBuilder.a(loggingInterceptor);

        if (retrofit == null) {
            retrofit = new m.b_2()
                    .b("https://s3-us-west-2.amazonaws.com/")
                    .a(j.p.a.a_2.d(gson))
                    .f(httpClientBuilder.b())
                    .d();
        }
        return retrofit;
    }
}
