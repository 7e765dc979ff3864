package com.zenlavel.android.net;

import a.a.b_2;
import a.a.d_2;

import com.google.gson.Gson;

import javax.a.a_2;

public final class VenusModule_ProvideResponseParserFactory implements b_2<ResponseParser> {
  private final VenusModule module;

  private final a_2<Gson> gsonProvider;

  public VenusModule_ProvideResponseParserFactory(VenusModule module, a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ResponseParser get() {
    return provideInstance(module, gsonProvider);
  }

  public static VenusModule_ProvideResponseParserFactory create(VenusModule module,
      a_2<Gson> gsonProvider) {
    return new VenusModule_ProvideResponseParserFactory(module, gsonProvider);
  }

  public static ResponseParser provideInstance(VenusModule module, a_2<Gson> gsonProvider) {
    // The Gson is fetched from its provider per get(), so the parser gets whatever instance that
    // provider returns.
    return proxyProvideResponseParser(module, gsonProvider.get());
  }

  public static ResponseParser proxyProvideResponseParser(VenusModule instance, Gson gson) {
    // A null parser from the module throws here instead of reaching the call factory.
    return d_2.a(instance.provideResponseParser(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
