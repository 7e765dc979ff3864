/*
 * Keeps the application context of whatever Context it is given and returns it from
 * provideAppContext.
 */
package com.zenlavel.android.core;

import android.content.Context;

/**
 * Supplies the application context (see AppModule_ProvideAppContextFactory).
 */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }

    Context provideAppContext() {
        return context;
    }
}
