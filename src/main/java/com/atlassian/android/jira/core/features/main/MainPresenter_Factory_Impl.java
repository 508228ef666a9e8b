/*
 * Adapts MainPresenter_Factory to the MainPresenter.Factory interface. Callers pass only
 * isPendingDeepLink to create(), and the delegate resolves every other dependency. The static
 * create() wraps one adapter in an InstanceFactory, a Provider that returns that same adapter on
 * each get().
 */
package com.atlassian.android.jira.core.features.main;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MainPresenter_Factory_Impl implements MainPresenter.Factory {
  private final MainPresenter_Factory delegateFactory;

  MainPresenter_Factory_Impl(MainPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MainPresenter create(boolean isPendingDeepLink) {
    return delegateFactory.get(isPendingDeepLink);
  }

  public static Provider<MainPresenter.Factory> create(MainPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new MainPresenter_Factory_Impl(delegateFactory));
  }
}
