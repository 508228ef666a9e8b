/*
 * Builds the alarm repository for Dagger from a PreferenceStore provider. get() reads the store
 * and passes it to newInstance, which only calls the constructor. create wraps a provider, and
 * newInstance serves callers that already hold a store.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SessionTimeoutAlarmRepositoryImpl from its dependencies; a new one on each call.
 */
public final class SessionTimeoutAlarmRepositoryImpl_Factory implements Factory<SessionTimeoutAlarmRepositoryImpl> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public SessionTimeoutAlarmRepositoryImpl_Factory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SessionTimeoutAlarmRepositoryImpl get() {
    // The store is read from its provider on each call, so repositories share one store only if
    // that provider caches it.
    return newInstance(preferenceStoreProvider.get());
  }

  public static SessionTimeoutAlarmRepositoryImpl_Factory create(Provider<PreferenceStore> preferenceStoreProvider) {
    return new SessionTimeoutAlarmRepositoryImpl_Factory(preferenceStoreProvider);
  }

  /**
   * Passes the store straight to the constructor, with no null check.
   */
  public static SessionTimeoutAlarmRepositoryImpl newInstance(PreferenceStore preferenceStore) {
    return new SessionTimeoutAlarmRepositoryImpl(preferenceStore);
  }
}
