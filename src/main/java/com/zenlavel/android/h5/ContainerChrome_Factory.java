/*
 * Dagger factory that builds a ContainerChrome from a provided ContainerView.
 */
package com.zenlavel.android.h5;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerChrome_Factory implements Factory<ContainerChrome> {
  private final Provider<ContainerView> containerViewProvider;

  public ContainerChrome_Factory(Provider<ContainerView> containerViewProvider) {
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public ContainerChrome get() {
    // Each get asks the provider for a ContainerView and returns a new ContainerChrome, so nothing
    // is cached here.
    return provideInstance(containerViewProvider);
  }

  public static ContainerChrome provideInstance(Provider<ContainerView> containerViewProvider) {
    return new ContainerChrome(containerViewProvider.get());
  }

  public static ContainerChrome_Factory create(Provider<ContainerView> containerViewProvider) {
    return new ContainerChrome_Factory(containerViewProvider);
  }

  /**
   * Takes the view directly, with no provider involved.
   */
  public static ContainerChrome newContainerChrome(ContainerView containerView) {
    return new ContainerChrome(containerView);
  }
}
