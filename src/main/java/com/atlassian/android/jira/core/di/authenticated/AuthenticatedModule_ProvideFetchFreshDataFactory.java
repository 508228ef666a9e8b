/*
 * Exposes a DefaultFetchFreshData as the FetchFreshData interface by passing it through
 * AuthenticatedModule.provideFetchFreshData. get() resolves the concrete instance from its
 * Provider and hands it to the static provideFetchFreshData, which also serves callers that
 * already hold the module and the instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFetchFreshDataFactory implements Factory<com.atlassian.android.jira.core.peripheral.datasync.FetchFreshData> {
  private final AuthenticatedModule module;
  private final Provider<com.atlassian.android.jira.core.peripheral.datasync.DefaultFetchFreshData> fetchFreshDataProvider;

  public AuthenticatedModule_ProvideFetchFreshDataFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.peripheral.datasync.DefaultFetchFreshData> fetchFreshDataProvider) {
    this.module = module;
    this.fetchFreshDataProvider = fetchFreshDataProvider;
  }

  @Override
  public com.atlassian.android.jira.core.peripheral.datasync.FetchFreshData get() {
    // The concrete instance is fetched on every call; whether it is a new object depends on how
    // its Provider is bound.
    return provideFetchFreshData(module, fetchFreshDataProvider.get());
  }

  public static AuthenticatedModule_ProvideFetchFreshDataFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.peripheral.datasync.DefaultFetchFreshData> fetchFreshDataProvider) {
    return new AuthenticatedModule_ProvideFetchFreshDataFactory(module, fetchFreshDataProvider);
  }

  public static com.atlassian.android.jira.core.peripheral.datasync.FetchFreshData provideFetchFreshData(AuthenticatedModule instance, com.atlassian.android.jira.core.peripheral.datasync.DefaultFetchFreshData fetchFreshData) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchFreshData(fetchFreshData));
  }
}
