/*
 * Reads typed values from a Gson JsonObject, either parsed from a JSON string or wrapped as given.
 * Each opt method checks has(key) first and returns 0 or null when the key is absent; a key that
 * is present still goes through Gson's getAs conversion for the requested type.
 */
package com.calvomex.aitao.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Wraps a JsonObject so that a missing key yields a default value instead of failing.
 */
public class CustomJson {

    private JsonObject mJsonObject;

    /**
     * The text must parse to a JSON object; getAsJsonObject throws when the top level is an array
     * or primitive.
     */
    public CustomJson(String val) {
        JsonParser parser = new JsonParser();
        mJsonObject = parser.parse(val).getAsJsonObject();
    }

    public CustomJson(JsonObject jsonObject) {
        mJsonObject = jsonObject;
    }

    public int optInt(String key) {
        return !mJsonObject.has(key) ? 0 : mJsonObject.get(key).getAsInt();
    }
    
    public long optLong(String key) {
    	return !mJsonObject.has(key) ? 0 : mJsonObject.get(key).getAsLong();
    }

    public float optFloat(String key) {
        return !mJsonObject.has(key) ? 0 : mJsonObject.get(key).getAsFloat();
    }

    public double optDouble(String key) {
        return !mJsonObject.has(key) ? 0 : mJsonObject.get(key).getAsDouble();
    }

    public String optString(String key) {
        return !mJsonObject.has(key) ? null : mJsonObject.get(key).getAsString();
    }

    public JsonObject optJsonObject(String key) {
        return !mJsonObject.has(key) ? null : mJsonObject.get(key).getAsJsonObject();
    }
    
    public JsonArray optJsonArray(String key) {
    	// Unlike the other getters, this also checks the value's type, so a key holding an object
    	// or string yields null instead of a conversion error.
    	return (mJsonObject.has(key) && (mJsonObject.get(key) instanceof JsonArray)) ? mJsonObject.get(key).getAsJsonArray() : null;
    }

    public boolean has(String key) {
        return mJsonObject.has(key);
    }
}
