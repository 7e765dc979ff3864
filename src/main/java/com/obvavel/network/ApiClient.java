package com.obvavel.network;

import com.obvavel.config2.AppConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates TrackingApi clients (RxJava + Gson) for a base URL: uploads go to the upload host, statistics
 * to AppConfig.statisticsUrl.
 */
public class ApiClient {
    /**
     * Created on the first call and then shared by every caller.
     */
    private static TrackingApi statisticsApi;

    /**
     * The client for statistics reporting.
     */
    public static synchronized TrackingApi getInstance() {
        // The method is synchronized so two threads cannot each build a client.
        if (statisticsApi == null) {
            statisticsApi = create(AppConfig.statisticsUrl);
        }
        return statisticsApi;
    }

    public static TrackingApi create(String baseUrl) {
        // Retrofit tries converter factories in the order they are added. Gson accepts any type,
        // so the raw-body factory must come first or RequestBody answers would be parsed as JSON.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new RawBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TrackingApi.class);
    }

    /**
     * Hands a response declared as RequestBody (the statistics answer) over as raw bytes instead of
     * parsing it as JSON.
     */
    private static class RawBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null hands every other type on to the Gson converter.
            if (type != RequestBody.class) {
                return null;
            }
            return new Converter<ResponseBody, RequestBody>() {
                @Override
                public RequestBody convert(ResponseBody value) throws IOException {
                    try {
                        // bytes() reads the whole body into memory. The finally block closes the
                        // body even if reading fails.
                        return RequestBody.create(value.contentType(), value.bytes());
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
