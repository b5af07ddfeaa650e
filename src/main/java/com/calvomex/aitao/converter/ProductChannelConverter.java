/*
 * Turns a response body into a CustomResponse: it reads the whole body as text, wraps it in
 * CustomJson and copies code, msg and the parsed channel and product lists into a new response.
 */
package com.calvomex.aitao.converter;

import com.calvomex.aitao.bean.CustomJson;
import com.calvomex.aitao.response.CustomResponse;
import com.calvomex.aitao.utils.JsonUtils;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a CustomResponse: code, msg, "channels" and "products" through JsonUtils. A missing
 * "channels" or "products" array leaves that list null. Every other type is declined.
 */
public class ProductChannelConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to ask the next converter factory, so other return types
        // fall through to it.
        if (type != CustomResponse.class) {
            return null;
        }
        return new Converter<ResponseBody, CustomResponse>() {
            @Override
            public CustomResponse convert(ResponseBody value) throws IOException {
                try {
                    // string() reads the entire body into memory at once.
                    CustomJson json = new CustomJson(value.string());
                    CustomResponse response = new CustomResponse();
                    response.code = json.optInt("code");
                    response.msg = json.optString("msg");
                    response.channels = JsonUtils.parseChannel(json.optJsonArray("channels"));
                    JsonArray products = json.optJsonArray("products");
                    if (products != null) {
                        response.products = JsonUtils.parseProduct(products);
                    }
                    return response;
                } finally {
                    value.close();
                }
            }
        };
    }
}
