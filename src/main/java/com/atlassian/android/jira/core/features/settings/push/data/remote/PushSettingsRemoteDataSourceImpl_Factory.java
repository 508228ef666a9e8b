/*
 * Builds PushSettingsRemoteDataSourceImpl objects for Dagger by combining a RestClient with a
 * RestPushSettingsTransformations. Both providers are kept from construction and resolved again on
 * every get(), REST client first. newInstance then passes them to the constructor in that same
 * order.
 */
package com.atlassian.android.jira.core.features.settings.push.data.remote;

import com.atlassian.android.jira.core.common.internal.data.remote.depricated.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsRemoteDataSourceImpl_Factory implements Factory<PushSettingsRemoteDataSourceImpl> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<RestPushSettingsTransformations> transformationsProvider;

  public PushSettingsRemoteDataSourceImpl_Factory(Provider<RestClient> restClientProvider,
      Provider<RestPushSettingsTransformations> transformationsProvider) {
    this.restClientProvider = restClientProvider;
    this.transformationsProvider = transformationsProvider;
  }

  @Override
  public PushSettingsRemoteDataSourceImpl get() {
    // Each call returns a new remote data source. The RestClient is shared between them only if
    // its provider is scoped to return the same object.
    return newInstance(restClientProvider.get(), transformationsProvider.get());
  }

  public static PushSettingsRemoteDataSourceImpl_Factory create(
      Provider<RestClient> restClientProvider,
      Provider<RestPushSettingsTransformations> transformationsProvider) {
    return new PushSettingsRemoteDataSourceImpl_Factory(restClientProvider, transformationsProvider);
  }

  public static PushSettingsRemoteDataSourceImpl newInstance(RestClient restClient,
      RestPushSettingsTransformations transformations) {
    return new PushSettingsRemoteDataSourceImpl(restClient, transformations);
  }
}
