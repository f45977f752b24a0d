// Stand-in for the app framework's JSON helper, handed on to Gson.
package com.jh.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String format(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseMessage(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
