/*
 * Dagger factory that builds a ResponseParser from the Gson its provider returns.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ResponseParser_Factory implements Factory<ResponseParser> {
    private final Provider<Gson> gsonProvider;

    public ResponseParser_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ResponseParser get() {
        // Each get() call makes a new ResponseParser, asking the provider for Gson every time.
        return provideInstance(gsonProvider);
    }

    public static ResponseParser provideInstance(Provider<Gson> gsonProvider) {
        return new ResponseParser(gsonProvider.get());
    }

    public static ResponseParser_Factory create(Provider<Gson> gsonProvider) {
        return new ResponseParser_Factory(gsonProvider);
    }

    /**
     * Skips the provider for callers that already hold a Gson.
     */
    public static ResponseParser newResponseParser(Gson gson) {
        return new ResponseParser(gson);
    }
}
