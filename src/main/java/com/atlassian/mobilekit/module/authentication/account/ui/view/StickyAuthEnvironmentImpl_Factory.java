/*
 * Lets a Dagger graph build StickyAuthEnvironmentImpl: create wraps a provider of the preference
 * store, and each get() reads the store from that provider and passes it to the constructor
 * through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a StickyAuthEnvironmentImpl from its dependencies; a new one on each call.
 */
public final class StickyAuthEnvironmentImpl_Factory implements Factory<StickyAuthEnvironmentImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public StickyAuthEnvironmentImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public StickyAuthEnvironmentImpl get() {
    // Whether instances share one store depends on the provider's binding.
    return newInstance(storeProvider.get());
  }

  public static StickyAuthEnvironmentImpl_Factory create(Provider<PreferenceStore> storeProvider) {
    return new StickyAuthEnvironmentImpl_Factory(storeProvider);
  }

  public static StickyAuthEnvironmentImpl newInstance(PreferenceStore store) {
    return new StickyAuthEnvironmentImpl(store);
  }
}
