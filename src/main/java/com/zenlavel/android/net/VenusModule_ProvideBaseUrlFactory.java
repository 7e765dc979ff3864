/*
 * Supplies the base URL string to the Dagger graph: get() forwards through provideInstance to
 * proxyProvideBaseUrl, which asks the stored VenusModule for the URL and refuses a null result.
 */
package com.zenlavel.android.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VenusModule_ProvideBaseUrlFactory implements Factory<String> {
  private final VenusModule module;

  public VenusModule_ProvideBaseUrlFactory(VenusModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static VenusModule_ProvideBaseUrlFactory create(VenusModule module) {
    return new VenusModule_ProvideBaseUrlFactory(module);
  }

  public static String provideInstance(VenusModule module) {
    return proxyProvideBaseUrl(module);
  }

  public static String proxyProvideBaseUrl(VenusModule instance) {
    // A null from provideBaseUrl throws a NullPointerException with this message here, so
    // consumers never receive a null URL.
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
