package com.calvomex.aitao.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes the pay request's String body as it is, as JSON. It declines other body types and every
 * response, and a body that is not a String goes on to the next factory (Gson).
 */
public class PayInfoConverter extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class && type != Object.class) {
            return null;
        }
        final Converter<Object, RequestBody> next = retrofit.nextRequestBodyConverter(this, type, parameterAnnotations, methodAnnotations);
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                return value instanceof String ? RequestBody.create(JSON_TYPE, (String) value) : next.convert(value);
            }
        };
    }
}
