/*
 * Dagger factory for SiteSwitcherComponentViewModel whose only dependency is a provider of
 * SiteSwitcherComponent.Factory; get() takes that factory and passes it to the view model's
 * constructor.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SiteSwitcherComponentViewModel from its dependencies; a new one on each call.
 */
public final class SiteSwitcherComponentViewModel_Factory implements Factory<SiteSwitcherComponentViewModel> {
  private final Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentProvider;

  public SiteSwitcherComponentViewModel_Factory(Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentProvider) {
    this.siteSwitcherComponentProvider = siteSwitcherComponentProvider;
  }

  @Override
  public SiteSwitcherComponentViewModel get() {
    // The provider is asked on each call, so every view model gets whatever component factory the
    // provider hands out at that moment.
    return newInstance(siteSwitcherComponentProvider.get());
  }

  public static SiteSwitcherComponentViewModel_Factory create(Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentProvider) {
    return new SiteSwitcherComponentViewModel_Factory(siteSwitcherComponentProvider);
  }

  public static SiteSwitcherComponentViewModel newInstance(SiteSwitcherComponent.Factory siteSwitcherComponent) {
    return new SiteSwitcherComponentViewModel(siteSwitcherComponent);
  }
}
