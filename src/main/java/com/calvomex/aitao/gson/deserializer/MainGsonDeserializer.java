package com.calvomex.aitao.gson.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The call this Gson serves returns the raw ResponseBody, which NetService parses by hand, so it
 * needs no type adapters.
 */
public class MainGsonDeserializer {

    public static Gson getCustomGson() {
        return new GsonBuilder().create();
    }
}
