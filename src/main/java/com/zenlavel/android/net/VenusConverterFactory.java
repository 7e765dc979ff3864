package com.zenlavel.android.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts the envelope's data (the body left by ResponseCheckInterceptor) into the service's
 * return type: a String gets the text as it is, any other type is read from it as JSON.
 */
class VenusConverterFactory extends Converter.Factory {
    private final Gson gson;

    VenusConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // A String gets the raw text, so an envelope's data that was an object arrives as its JSON
        // text.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody body) throws IOException {
                    try {
                        return body.string();
                    } finally {
                        // The body is closed even when reading fails, so the connection is
                        // released.
                        body.close();
                    }
                }
            };
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // Reads straight from the character stream without buffering the whole body as
                    // a String first.
                    return gson.fromJson(body.charStream(), type);
                } catch (RuntimeException e) {
                    // Gson's runtime parse errors are rethrown as IOException so they go down the
                    // request's failure path.
                    throw new IOException(e);
                } finally {
                    // The body is closed on success and on failure alike.
                    body.close();
                }
            }
        };
    }
}
