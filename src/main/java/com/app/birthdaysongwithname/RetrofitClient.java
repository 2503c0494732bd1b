/*
 * Hands out one lazily built Retrofit instance that uses lenient Gson parsing and an OkHttp client
 * logging full request and response bodies. The base URL comes from the song.server system
 * property or a default.
 */
package com.app.birthdaysongwithname;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    static Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    private static Retrofit retrofit = null;


    public static Retrofit getRetrofit() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The interceptor is added to the shared builder on every call, but the client is built
        // only on the first call, when retrofit is still null.
        httpClientBuilder.addInterceptor(loggingInterceptor);

        if (retrofit == null) {
            // The system property song.server points the look-up at another server.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("song.server", "https://s3-us-west-2.amazonaws.com/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClientBuilder.build())
                    .build();
        }
        return retrofit;
    }
}
