/*
 * Supplies the ErrorHandler binding: get() resolves the VenusApi provider and passes the result,
 * through provideInstance and proxyProvideErrorHandler, to VenusModule.provideErrorHandler. A null
 * return fails with the Dagger precondition message.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenusModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final VenusModule module;

  private final Provider<VenusApi> apiProvider;

  public VenusModule_ProvideErrorHandlerFactory(VenusModule module,
      Provider<VenusApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideInstance(module, apiProvider);
  }

  public static VenusModule_ProvideErrorHandlerFactory create(VenusModule module,
      Provider<VenusApi> apiProvider) {
    return new VenusModule_ProvideErrorHandlerFactory(module, apiProvider);
  }

  public static ErrorHandler provideInstance(VenusModule module, Provider<VenusApi> apiProvider) {
    // The API provider is resolved on every get(), so each handler is built from whatever VenusApi
    // the provider returns at that moment.
    return proxyProvideErrorHandler(module, apiProvider.get());
  }

  public static ErrorHandler proxyProvideErrorHandler(VenusModule instance, Object api) {
    return Preconditions.checkNotNull(instance.provideErrorHandler((VenusApi) api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
