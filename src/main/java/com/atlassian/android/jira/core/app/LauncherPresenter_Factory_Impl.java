/*
 * Adapts LauncherPresenter_Factory to the LauncherPresenter.Factory interface, so callers supply
 * only LaunchExtras and newInstance forwards them to the delegate's get. Both static methods wrap
 * a single adapter in Dagger's InstanceFactory, a provider that returns that same adapter on every
 * call, typed as javax.inject.Provider or dagger.internal.Provider.
 */
package com.atlassian.android.jira.core.app;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LauncherPresenter_Factory_Impl implements LauncherPresenter.Factory {
  private final LauncherPresenter_Factory delegateFactory;

  LauncherPresenter_Factory_Impl(LauncherPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LauncherPresenter newInstance(LauncherActivity.LaunchExtras launchExtras) {
    return delegateFactory.get(launchExtras);
  }

  public static Provider<LauncherPresenter.Factory> create(
      LauncherPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new LauncherPresenter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LauncherPresenter.Factory> createFactoryProvider(
      LauncherPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new LauncherPresenter_Factory_Impl(delegateFactory));
  }
}
