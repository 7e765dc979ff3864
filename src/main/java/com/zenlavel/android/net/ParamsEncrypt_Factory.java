/*
 * Factory for ParamsEncrypt, which has no dependencies. create always returns the one shared
 * factory, while get, provideInstance and newParamsEncrypt each build a new ParamsEncrypt.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;

public final class ParamsEncrypt_Factory implements Factory<ParamsEncrypt> {
  private static final ParamsEncrypt_Factory INSTANCE = new ParamsEncrypt_Factory();

  @Override
  public ParamsEncrypt get() {
    return provideInstance();
  }

  public static ParamsEncrypt_Factory create() {
    return INSTANCE;
  }

  /**
   * Proxies {@link ParamsEncrypt#ParamsEncrypt} to support Dagger's code generation.
   */
  public static ParamsEncrypt newParamsEncrypt() {
    return new ParamsEncrypt();
  }

  public static ParamsEncrypt provideInstance() {
    return new ParamsEncrypt();
  }
}
