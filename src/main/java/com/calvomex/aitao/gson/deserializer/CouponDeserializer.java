/*
 * Turns a JSON object whose "items" field is an array into a List<Coupon>, handing the array text
 * to fastjson, and builds a Gson with that deserializer registered for List<Coupon>, which
 * NetService.getCouponService plugs into Retrofit.
 */
package com.calvomex.aitao.gson.deserializer;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calvomex.aitao.bean.Coupon;

import java.lang.reflect.Type;
import java.util.List;

public class CouponDeserializer implements JsonDeserializer<List<Coupon>> {

    @Override
    public List<Coupon> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Precondition: the element must be a JSON object carrying an "items" array; Gson's
        // getAsJsonObject throws on any other element.
        JsonArray array = json.getAsJsonObject().getAsJsonArray("items");
        return JSON.parseArray(array.toString(), Coupon.class);
    }

    public static Gson getCustomGson() {
        return new GsonBuilder().registerTypeAdapter(new TypeToken<List<Coupon>>(){}.getType(), new CouponDeserializer()).create();
    }
}
