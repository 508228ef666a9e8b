/*
 * Supplies PreferenceHelpState to the dependency graph. The constructor stores a PreferenceStore
 * provider, get() pulls one store and passes it to newInstance, and newInstance calls the
 * constructor directly.
 */
package com.atlassian.mobilekit.module.authentication.help;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PreferenceHelpState from its dependencies; a new one on each call.
 */
public final class PreferenceHelpState_Factory implements Factory<PreferenceHelpState> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public PreferenceHelpState_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public PreferenceHelpState get() {
    // The count lives in the store, so two instances built over the same preferences read and
    // write the same count.
    return newInstance(preferenceStoreProvider.get());
  }

  public static PreferenceHelpState_Factory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new PreferenceHelpState_Factory(preferenceStoreProvider);
  }

  public static PreferenceHelpState newInstance(PreferenceStore preferenceStore) {
    return new PreferenceHelpState(preferenceStore);
  }
}
