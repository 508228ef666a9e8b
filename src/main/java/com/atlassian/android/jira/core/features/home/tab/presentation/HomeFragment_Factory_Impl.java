/*
 * Adapts HomeFragment_Factory to the HomeFragment.Factory interface, so callers get a fragment by
 * passing only a HomeTabNavigationManager. create() wraps a single adapter in an InstanceFactory,
 * so every lookup through that provider returns the same adapter.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeFragment_Factory_Impl implements HomeFragment.Factory {
  private final HomeFragment_Factory delegateFactory;

  HomeFragment_Factory_Impl(HomeFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeFragment create(HomeTabNavigationManager homeTabNavigationManager) {
    return delegateFactory.get(homeTabNavigationManager);
  }

  public static Provider<HomeFragment.Factory> create(HomeFragment_Factory delegateFactory) {
    return InstanceFactory.create(new HomeFragment_Factory_Impl(delegateFactory));
  }
}
