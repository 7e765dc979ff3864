package com.zenlavel.android.h5;

import a.a.b_2;

import javax.a.a_2;

/**
 * Dependency injection factory; each get builds a new ContainerChrome from whatever view the
 * provider supplies.
 */
public final class ContainerChrome_Factory implements b_2<ContainerChrome> {
  private final a_2<ContainerView> containerViewProvider;

  public ContainerChrome_Factory(a_2<ContainerView> containerViewProvider) {
    this.containerViewProvider = containerViewProvider;
  }

  @Override
  public ContainerChrome get() {
    return provideInstance(containerViewProvider);
  }

  /**
   * The provider must not return null, because the constructor rejects a null view.
   */
  public static ContainerChrome provideInstance(a_2<ContainerView> containerViewProvider) {
    return new ContainerChrome(containerViewProvider.get());
  }

  public static ContainerChrome_Factory create(a_2<ContainerView> containerViewProvider) {
    return new ContainerChrome_Factory(containerViewProvider);
  }

  public static ContainerChrome newContainerChrome(ContainerView containerView) {
    return new ContainerChrome(containerView);
  }
}
