package com.zenlavel.android.net;

import a.a.b_2;

import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Supplies ResponseParser instances, each time asking the provider for its Gson.
 */
public final class ResponseParser_Factory implements b_2<ResponseParser> {
    private final a_2<Gson> gsonProvider;

    public ResponseParser_Factory(a_2<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ResponseParser get() {
        return provideInstance(gsonProvider);
    }

    /**
     * A new parser is made on every call; this factory does not cache one.
     */
    public static ResponseParser provideInstance(a_2<Gson> gsonProvider) {
        return new ResponseParser(gsonProvider.get());
    }

    public static ResponseParser_Factory create(a_2<Gson> gsonProvider) {
        return new ResponseParser_Factory(gsonProvider);
    }

    public static ResponseParser newResponseParser(Gson gson) {
        return new ResponseParser(gson);
    }
}
