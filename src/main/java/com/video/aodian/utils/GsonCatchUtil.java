package com.video.aodian.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonCatchUtil {

    private static final Gson gson = new Gson();

    /**
     * Parses json into a T, or gives null when the text is not JSON of that shape.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
