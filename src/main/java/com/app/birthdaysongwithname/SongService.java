package com.app.birthdaysongwithname;

import j.q.f_2;
import j.q.r;

public interface SongService {
    /**
     * The {name} segment pairs with the "name" string on the parameter.
     */
    @f_2("1hbcf/{name}.mp3")
    j.b_2<Object> fetchSong(@r("name") String name);
}
