/*
 * Plugs fastjson into Retrofit as a Converter.Factory. For each service method, Retrofit asks for
 * one converter for the response type and one for each request body parameter. Both converters are
 * stateless anonymous classes created on each request.
 */
package com.calvomex.aitao.net;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every response with fastjson into the declared type. A String body is already JSON text
 * and is sent as it is; any other body is written with fastjson.
 */
public class FastJsonConvertFactory extends Converter.Factory {
    /**
     * Every request body goes out with this content type, whatever the declared parameter type is.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConvertFactory create() {
        return new FastJsonConvertFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // The full generic Type from the service method is passed through. For
                    // example, a List of products is parsed element by element, not as raw maps.
                    // The whole body is read into one string first.
                    return JSON.parseObject(value.string(), type);
                } finally {
                    // Closed in finally so the connection is released even when parsing throws.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                String json = value instanceof String ? (String) value : JSON.toJSONString(value);
                // The JSON text is encoded with the UTF-8 charset named in JSON_TYPE.
                return RequestBody.create(JSON_TYPE, json);
            }
        };
    }
}
