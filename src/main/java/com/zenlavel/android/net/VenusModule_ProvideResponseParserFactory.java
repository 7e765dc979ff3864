/*
 * Supplies the ResponseParser binding, built from a Gson dependency. get() resolves the Gson
 * provider in provideInstance and passes the instance to proxyProvideResponseParser, which calls
 * VenusModule.provideResponseParser and throws on a null result.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class VenusModule_ProvideResponseParserFactory implements Factory<ResponseParser> {
  private final VenusModule module;

  private final Provider<Gson> gsonProvider;

  public VenusModule_ProvideResponseParserFactory(VenusModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResponseParser get() {
    return provideInstance(module, gsonProvider);
  }

  public static VenusModule_ProvideResponseParserFactory create(VenusModule module,
      Provider<Gson> gsonProvider) {
    return new VenusModule_ProvideResponseParserFactory(module, gsonProvider);
  }

  public static ResponseParser provideInstance(VenusModule module, Provider<Gson> gsonProvider) {
    // Gson is resolved each time a parser is requested; the resulting parser is the kind of value
    // VenusModule_ProvideCallFactoryFactory takes through its parser provider.
    return proxyProvideResponseParser(module, gsonProvider.get());
  }

  public static ResponseParser proxyProvideResponseParser(VenusModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideResponseParser(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
