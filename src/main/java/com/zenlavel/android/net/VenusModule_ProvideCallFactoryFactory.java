package com.zenlavel.android.net;

import a.a.b_2;
import a.a.d_2;

import javax.a.a_2;

import okhttp3.Call;

/**
 * Builds the OkHttp call factory from the parser, error handler and request encryptor.
 */
public final class VenusModule_ProvideCallFactoryFactory implements b_2<Call.Factory> {
  private final VenusModule module;

  private final a_2<ResponseParser> parserProvider;

  private final a_2<ErrorHandler> handlerProvider;

  private final a_2<RequestEncrypt> encryptProvider;

  public VenusModule_ProvideCallFactoryFactory(VenusModule module,
      a_2<ResponseParser> parserProvider, a_2<ErrorHandler> handlerProvider,
      a_2<RequestEncrypt> encryptProvider) {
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
      a_2<ResponseParser> parserProvider, a_2<ErrorHandler> handlerProvider,
      a_2<RequestEncrypt> encryptProvider) {
    return new VenusModule_ProvideCallFactoryFactory(module, parserProvider, handlerProvider, encryptProvider);
  }

  public static Call.Factory provideInstance(VenusModule module,
      a_2<ResponseParser> parserProvider, a_2<ErrorHandler> handlerProvider,
      a_2<RequestEncrypt> encryptProvider) {
    // All three providers are resolved before the module method runs, so a failure in any of them
    // stops the call factory from being built.
    return proxyProvideCallFactory(module, parserProvider.get(), handlerProvider.get(), encryptProvider.get());
  }

  public static Call.Factory proxyProvideCallFactory(VenusModule instance,
      Object parser, Object handler, Object encrypt) {
    // Arguments arrive as Object and are cast back here; a provider of the wrong type fails with a
    // ClassCastException at this point.
    return d_2.a(instance.provideCallFactory((ResponseParser) parser, (ErrorHandler) handler, (RequestEncrypt) encrypt), "Cannot return null from a non-@Nullable @Provides method");
  }
}
