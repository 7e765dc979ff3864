/*
 * Supplies the RequestEncrypt binding that the call-factory factory takes through its encrypt
 * provider. get() forwards through provideInstance to proxyProvideRequestEncrypt, which calls
 * VenusModule.provideRequestEncrypt and rejects null.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenusModule_ProvideRequestEncryptFactory implements Factory<RequestEncrypt> {
  private final VenusModule module;

  public VenusModule_ProvideRequestEncryptFactory(VenusModule module) {
    this.module = module;
  }

  @Override
  public RequestEncrypt get() {
    return provideInstance(module);
  }

  public static VenusModule_ProvideRequestEncryptFactory create(VenusModule module) {
    return new VenusModule_ProvideRequestEncryptFactory(module);
  }

  public static RequestEncrypt provideInstance(VenusModule module) {
    return proxyProvideRequestEncrypt(module);
  }

  /**
   * Each call runs provideRequestEncrypt again, so whether the same object comes back depends on
   * the module.
   */
  public static RequestEncrypt proxyProvideRequestEncrypt(VenusModule instance) {
    return Preconditions.checkNotNull(instance.provideRequestEncrypt(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
