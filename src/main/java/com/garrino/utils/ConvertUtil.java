package com.garrino.utils;

import com.google.gson.Gson;

public class ConvertUtil {

    /**
     * @return null when the text does not parse
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
