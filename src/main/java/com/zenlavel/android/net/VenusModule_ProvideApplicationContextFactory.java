package com.zenlavel.android.net;

import a.a.b_2;
import a.a.d_2;

import android.content.Context;

/**
 * Supplies the application Context held by the module.
 */
public final class VenusModule_ProvideApplicationContextFactory implements b_2<Context> {
    private final VenusModule module;

    public VenusModule_ProvideApplicationContextFactory(VenusModule module) {
        this.module = module;
    }

    public static VenusModule_ProvideApplicationContextFactory create(VenusModule module) {
        return new VenusModule_ProvideApplicationContextFactory(module);
    }

    public static Context provideInstance(VenusModule module) {
        return proxyProvideApplicationContext(module);
    }

    public static Context proxyProvideApplicationContext(VenusModule instance) {
        return d_2.a(
                instance.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
