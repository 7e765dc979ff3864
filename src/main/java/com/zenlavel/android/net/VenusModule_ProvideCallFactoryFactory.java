/*
 * Builds the OkHttp Call.Factory for the Dagger graph from a response parser, an error handler and
 * a request encryptor. get() passes the module and the three providers to provideInstance, which
 * resolves each provider and hands the results to proxyProvideCallFactory. That method casts them
 * back to their types, calls VenusModule.provideCallFactory and throws if the result is null.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Call;

public final class VenusModule_ProvideCallFactoryFactory implements Factory<Call.Factory> {
  private final VenusModule module;

  private final Provider<ResponseParser> parserProvider;

  private final Provider<ErrorHandler> handlerProvider;

  private final Provider<RequestEncrypt> encryptProvider;

  public VenusModule_ProvideCallFactoryFactory(VenusModule module,
      Provider<ResponseParser> parserProvider, Provider<ErrorHandler> handlerProvider,
      Provider<RequestEncrypt> encryptProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.handlerProvider = handlerProvider;
    this.encryptProvider = encryptProvider;
  }

  @Override
  public Call.Factory get() {
    return provideInstance(module, parserProvider, handlerProvider, encryptProvider);
  }

  public static VenusModule_ProvideCallFactoryFactory create(VenusModule module,
      Provider<ResponseParser> parserProvider, Provider<ErrorHandler> handlerProvider,
      Provider<RequestEncrypt> encryptProvider) {
    return new VenusModule_ProvideCallFactoryFactory(module, parserProvider, handlerProvider, encryptProvider);
  }

  public static Call.Factory provideInstance(VenusModule module,
      Provider<ResponseParser> parserProvider, Provider<ErrorHandler> handlerProvider,
      Provider<RequestEncrypt> encryptProvider) {
    // Every get() resolves all three providers again, in the order parser, handler, encryptor; any
    // reuse of instances depends on the providers themselves.
    return proxyProvideCallFactory(module, parserProvider.get(), handlerProvider.get(), encryptProvider.get());
  }

  /**
   * The parameters are typed Object and cast inside, so passing a value of the wrong type fails
   * with ClassCastException.
   */
  public static Call.Factory proxyProvideCallFactory(VenusModule instance,
      Object parser, Object handler, Object encrypt) {
    return Preconditions.checkNotNull(instance.provideCallFactory((ResponseParser) parser, (ErrorHandler) handler, (RequestEncrypt) encrypt), "Cannot return null from a non-@Nullable @Provides method");
  }
}
