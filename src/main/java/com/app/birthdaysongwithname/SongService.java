/*
 * Retrofit API that downloads the mp3 stored under a given name.
 */
package com.app.birthdaysongwithname;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SongService {
    @GET("1hbcf/{name}.mp3")
    Call<ResponseBody> fetchSong(@Path("name") String name);
}
