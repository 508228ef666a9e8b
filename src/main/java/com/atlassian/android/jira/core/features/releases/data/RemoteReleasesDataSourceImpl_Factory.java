/*
 * Builds RemoteReleasesDataSourceImpl objects from a ReleasesRestApi and a
 * RestReleaseVersionsTransformer. get resolves both Providers on every call and passes the results
 * to newInstance, which calls the constructor directly, so each get returns a new data source.
 * create builds the factory from the two Providers.
 */
package com.atlassian.android.jira.core.features.releases.data;

import com.atlassian.android.jira.core.features.releases.data.remote.RestReleaseVersionsTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteReleasesDataSourceImpl_Factory implements Factory<RemoteReleasesDataSourceImpl> {
  private final Provider<ReleasesRestApi> restApiProvider;

  private final Provider<RestReleaseVersionsTransformer> restReleaseVersionsTransformerProvider;

  public RemoteReleasesDataSourceImpl_Factory(Provider<ReleasesRestApi> restApiProvider,
      Provider<RestReleaseVersionsTransformer> restReleaseVersionsTransformerProvider) {
    this.restApiProvider = restApiProvider;
    this.restReleaseVersionsTransformerProvider = restReleaseVersionsTransformerProvider;
  }

  @Override
  public RemoteReleasesDataSourceImpl get() {
    return newInstance(restApiProvider.get(), restReleaseVersionsTransformerProvider.get());
  }

  public static RemoteReleasesDataSourceImpl_Factory create(
      Provider<ReleasesRestApi> restApiProvider,
      Provider<RestReleaseVersionsTransformer> restReleaseVersionsTransformerProvider) {
    return new RemoteReleasesDataSourceImpl_Factory(restApiProvider, restReleaseVersionsTransformerProvider);
  }

  /**
   * Being static, this lets a caller that already holds both dependencies build the data source
   * without a factory instance or Providers.
   */
  public static RemoteReleasesDataSourceImpl newInstance(ReleasesRestApi restApi,
      RestReleaseVersionsTransformer restReleaseVersionsTransformer) {
    return new RemoteReleasesDataSourceImpl(restApi, restReleaseVersionsTransformer);
  }
}
