/*
 * Same pattern as the coupon deserializer but for List<Product>: it pulls the "items" array out of
 * a response object and converts it with JsonUtils.parseProduct; NetService.getNetService uses the
 * Gson built here.
 */
package com.calvomex.aitao.gson.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calvomex.aitao.bean.Product;
import com.calvomex.aitao.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ProductDeserializer implements JsonDeserializer<List<Product>>{

    @Override
    public List<Product> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonArray array = json.getAsJsonObject().getAsJsonArray("items");
        return JsonUtils.parseProduct(array);
    }

    public static Gson getCustomGson(){
        // The adapter is bound to the exact type List<Product>; every other type the returned Gson
        // reads goes through default reflection, and each call builds a fresh Gson.
        return new GsonBuilder().registerTypeAdapter(new TypeToken<List<Product>>(){}.getType(), new ProductDeserializer()).create();
    }

}
