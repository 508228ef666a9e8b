/*
 * Lets a SiteSwitcherPresenter be built at run time from an account id and a site cloud id. The
 * interface method forwards to the generated delegate, and a static helper wraps one adapter in a
 * provider.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * SiteSwitcherPresenter.Factory over the generated factory: each create hands its two ids on.
 */
public final class SiteSwitcherPresenter_Factory_Impl implements SiteSwitcherPresenter.Factory {
  private final SiteSwitcherPresenter_Factory delegateFactory;

  SiteSwitcherPresenter_Factory_Impl(SiteSwitcherPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SiteSwitcherPresenter create(String selectedAccountId, String selectedSiteCloudId) {
    return delegateFactory.get(selectedAccountId, selectedSiteCloudId);
  }

  public static Provider<SiteSwitcherPresenter.Factory> createFactoryProvider(
      SiteSwitcherPresenter_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so one delegate serves every
    // presenter made through this provider.
    return InstanceFactory.create(new SiteSwitcherPresenter_Factory_Impl(delegateFactory));
  }
}
