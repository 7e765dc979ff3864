/*
 * Dagger factory that hands out the module's application context and fails fast on null.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class VenusModule_ProvideApplicationContextFactory implements Factory<Context> {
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
        // Dagger's checkNotNull throws a NullPointerException with this message if the module
        // returns null, so a missing context surfaces here rather than later.
        return Preconditions.checkNotNull(
                instance.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        // Each get() asks the module again, and the module returns the same stored context.
        return provideInstance(module);
    }
}
