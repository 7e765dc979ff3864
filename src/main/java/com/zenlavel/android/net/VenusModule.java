/*
 * Dagger module holding the settings passed to Venus and building the network stack from them. It
 * provides Gson, the response parser, a key-refreshing error handler chain and the request
 * encryptor. It also builds an OkHttp client with three interceptors and the Retrofit instance on
 * top of it. The same RequestEncrypt instance goes to both the check and the encrypt interceptors.
 */
package com.zenlavel.android.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

class VenusModule {
    /**
     * Business return codes for which the error handler refreshes the key.
     */
    static final String SIGNATURE_ERROR = "000000000003";
    static final String TIMESTAMP_ERROR = "000000000004";
    private Context context;
    private int connectTimeout;
    private int readTimeout;
    private List<RequestInterceptor> requestInterceptors;
    private List<ResponseInterceptor> responseInterceptors;
    private String baseUrl;

    VenusModule(Context context, String baseUrl, List<RequestInterceptor> requestInterceptors, List<ResponseInterceptor> responseInterceptors, int connectTimeout, int readTimeout) {
        // Only the application context is kept, so no shorter-lived context such as an Activity is
        // held.
        this.context = context.getApplicationContext();
        this.baseUrl = baseUrl;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.requestInterceptors = requestInterceptors;
        this.responseInterceptors = responseInterceptors;
    }

    Context provideApplicationContext() {
        return context;
    }

    String provideBaseUrl() {
        return baseUrl;
    }

    @VenusScope
    Call.Factory provideCallFactory(ResponseParser parser, ErrorHandler errorHandler, RequestEncrypt requestEncrypt) {

        ResponseCheckInterceptor responseCheckInterceptor = new ResponseCheckInterceptor(parser, errorHandler, requestEncrypt);
        EncryptInterceptor encryptInterceptor = new EncryptInterceptor(requestEncrypt);

        // Application interceptors run in the order added: the middleware is outermost, and the
        // check interceptor sees responses coming back through the encrypt interceptor and may
        // send the request once more. Connect and read timeouts are in seconds.
        return new OkHttpClient.Builder()
                .addInterceptor(new MiddlewareInterceptor(context, requestInterceptors, responseInterceptors))
                .addInterceptor(responseCheckInterceptor)
                .addInterceptor(encryptInterceptor)
                .dispatcher(new Dispatcher())
                .retryOnConnectionFailure(true)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();
    }

    @VenusScope
    ErrorHandler provideErrorHandler(VenusApi api) {
        // Both handlers refresh the key through the same VenusApi and differ only in their code;
        // the signature handler is returned with the timestamp handler set as its next.
        ErrorHandler signatureErrorHandler = new SignatureErrorHandler(SIGNATURE_ERROR, api);
        ErrorHandler timestampErrorHandler = new SignatureErrorHandler(TIMESTAMP_ERROR, api);
        signatureErrorHandler.setNext(timestampErrorHandler);
        return signatureErrorHandler;
    }

    @VenusScope
    Gson provideGson() {
        // Only fields marked with @Expose are read or written, lenient parsing accepts loosely
        // formed JSON, and Strings go through the custom adapter.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setLenient()
                .registerTypeAdapter(String.class, new StringDeserializerAdapter())
                .create();
    }

    @VenusScope
    RequestEncrypt provideRequestEncrypt() {
        return new RequestEncrypt(new ParamsEncrypt());
    }

    @VenusScope
    ResponseParser provideResponseParser(Gson gson) {
        return new ResponseParser(gson);
    }

    @VenusScope
    Retrofit provideRetrofit(Gson gson, Call.Factory callFactory) {
        // Retrofit tries call adapter factories in the order added, so ApiCallAdapterFactory is
        // asked before the RxJava one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(callFactory)
                .addCallAdapterFactory(new ApiCallAdapterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new VenusConverterFactory(gson))
                .build();
    }
}
