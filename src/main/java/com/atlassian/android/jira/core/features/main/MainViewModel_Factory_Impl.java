/*
 * Adapts a MainViewModel_Factory to the MainViewModel.Factory interface, so callers create a
 * MainViewModel from one boolean flag. Both static methods wrap a new adapter in an
 * InstanceFactory, whose provider returns that same adapter on every get.
 */
package com.atlassian.android.jira.core.features.main;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class MainViewModel_Factory_Impl implements MainViewModel.Factory {
  private final MainViewModel_Factory delegateFactory;

  MainViewModel_Factory_Impl(MainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public com.atlassian.android.jira.core.features.main.MainViewModel create(boolean fromAccountSwitchShortcut) {
    // The view model is whatever the delegate's get builds for this flag; the adapter adds nothing
    // of its own.
    return delegateFactory.get(fromAccountSwitchShortcut);
  }

  public static Provider<MainViewModel.Factory> create(MainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MainViewModel.Factory> createFactoryProvider(
      MainViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MainViewModel_Factory_Impl(delegateFactory));
  }
}
