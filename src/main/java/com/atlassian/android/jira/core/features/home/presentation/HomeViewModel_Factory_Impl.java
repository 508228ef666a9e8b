/*
 * Adapts HomeViewModel_Factory to the HomeViewModel.Factory interface. The no-argument create()
 * simply returns delegateFactory.get(), so each call yields whatever the delegate produces.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class HomeViewModel_Factory_Impl implements HomeViewModel.Factory {
  private final HomeViewModel_Factory delegateFactory;

  HomeViewModel_Factory_Impl(HomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.presentation.HomeViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<HomeViewModel.Factory> create(HomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same wrapping as create but returns the dagger.internal.Provider type.
   * InstanceFactory returns that same adapter on every get().
   */
  public static dagger.internal.Provider<HomeViewModel.Factory> createFactoryProvider(
      HomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeViewModel_Factory_Impl(delegateFactory));
  }
}
