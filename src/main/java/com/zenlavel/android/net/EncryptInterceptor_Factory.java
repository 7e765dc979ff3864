/*
 * Builds EncryptInterceptor instances from a RequestEncrypt provider. get and provideInstance make
 * a new interceptor on every call and read the provider each time. create only wraps the provider.
 * newEncryptInterceptor takes an Object and casts it, so anything other than a RequestEncrypt
 * there throws ClassCastException.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptInterceptor_Factory
  implements Factory<EncryptInterceptor> {
  private final Provider<RequestEncrypt> requestEncryptProvider;

  public EncryptInterceptor_Factory(
    Provider<RequestEncrypt> requestEncryptProvider) {
    this.requestEncryptProvider = requestEncryptProvider;
  }

  @Override
  public EncryptInterceptor get() {
    return provideInstance(requestEncryptProvider);
  }

  public static EncryptInterceptor_Factory create(
    Provider<RequestEncrypt> requestEncryptProvider) {
    return new EncryptInterceptor_Factory(requestEncryptProvider);
  }

  /**
   * Proxies {@link EncryptInterceptor#EncryptInterceptor} to support Dagger's code generation.
   */
  public static EncryptInterceptor newEncryptInterceptor(Object requestEncrypt) {
    return new EncryptInterceptor((RequestEncrypt) requestEncrypt);
  }

  public static EncryptInterceptor provideInstance(Provider<RequestEncrypt> requestEncryptProvider) {
    return new EncryptInterceptor(requestEncryptProvider.get());
  }
}
