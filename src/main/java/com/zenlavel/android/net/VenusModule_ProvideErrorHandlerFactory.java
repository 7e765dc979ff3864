package com.zenlavel.android.net;

import a.a.b_2;
import a.a.d_2;

import javax.a.a_2;

public final class VenusModule_ProvideErrorHandlerFactory implements b_2<ErrorHandler> {
  private final VenusModule module;

  private final a_2<VenusApi> apiProvider;

  public VenusModule_ProvideErrorHandlerFactory(VenusModule module,
      a_2<VenusApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideInstance(module, apiProvider);
  }

  public static VenusModule_ProvideErrorHandlerFactory create(VenusModule module,
      a_2<VenusApi> apiProvider) {
    return new VenusModule_ProvideErrorHandlerFactory(module, apiProvider);
  }

  public static ErrorHandler provideInstance(VenusModule module, a_2<VenusApi> apiProvider) {
    // The API is taken from its provider on each get(), so the handler gets whatever instance that
    // provider returns at that moment.
    return proxyProvideErrorHandler(module, apiProvider.get());
  }

  public static ErrorHandler proxyProvideErrorHandler(VenusModule instance, Object api) {
    // The result must not be null, or the check throws with the given message.
    return d_2.a(instance.provideErrorHandler((VenusApi) api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
