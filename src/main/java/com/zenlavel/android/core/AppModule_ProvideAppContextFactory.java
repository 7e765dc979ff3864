/*
 * Dagger factory that supplies the application Context. Each get() calls
 * AppModule.provideAppContext() again, with no caching, and Preconditions.checkNotNull fails with
 * the given message if that returns null. The static methods follow the same path without a
 * factory instance.
 */
package com.zenlavel.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
private final AppModule module;

public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
}

public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
}

public static Context provideInstance(AppModule module) {
    return proxyProvideAppContext(module);
}

public static Context proxyProvideAppContext(AppModule instance) {
    return Preconditions.checkNotNull(
            instance.provideAppContext(),
            "Cannot return null from a non-@Nullable @Provides method");
}

@Override
public Context get() {
    return provideInstance(module);
}
}
