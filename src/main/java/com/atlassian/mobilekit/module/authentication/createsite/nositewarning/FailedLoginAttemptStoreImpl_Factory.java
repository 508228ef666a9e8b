/*
 * Dagger factory that keeps a provider of the PreferenceStore. On each get() it resolves that
 * provider and passes the store to newInstance, which calls the FailedLoginAttemptStoreImpl
 * constructor. create wraps a provider, and newInstance serves callers that already hold a store.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a FailedLoginAttemptStoreImpl from its dependencies; a new one on each call.
 */
public final class FailedLoginAttemptStoreImpl_Factory implements Factory<FailedLoginAttemptStoreImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public FailedLoginAttemptStoreImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FailedLoginAttemptStoreImpl get() {
    return newInstance(storeProvider.get());
  }

  public static FailedLoginAttemptStoreImpl_Factory create(Provider<PreferenceStore> storeProvider) {
    return new FailedLoginAttemptStoreImpl_Factory(storeProvider);
  }

  public static FailedLoginAttemptStoreImpl newInstance(PreferenceStore store) {
    return new FailedLoginAttemptStoreImpl(store);
  }
}
