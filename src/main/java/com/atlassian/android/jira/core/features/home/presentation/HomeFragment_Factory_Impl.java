/*
 * Adapts HomeFragment_Factory to the HomeFragment.Factory interface by forwarding each create
 * call, with its navigation manager, to the delegate's get.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeFragment_Factory_Impl implements HomeFragment.Factory {
  private final HomeFragment_Factory delegateFactory;

  HomeFragment_Factory_Impl(HomeFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeFragment create(HomeTabNavigationManager parentNavigationManager) {
    return delegateFactory.get(parentNavigationManager);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands out that same adapter
   * object on every get.
   */
  public static Provider<HomeFragment.Factory> create(HomeFragment_Factory delegateFactory) {
    return InstanceFactory.create(new HomeFragment_Factory_Impl(delegateFactory));
  }
}
