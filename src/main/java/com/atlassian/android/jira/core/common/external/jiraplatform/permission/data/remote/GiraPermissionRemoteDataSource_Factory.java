/*
 * Dagger factory that wraps a Provider of ApolloClient and yields a GiraPermissionRemoteDataSource
 * built around the client that provider supplies.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiraPermissionRemoteDataSource_Factory implements Factory<GiraPermissionRemoteDataSource> {
  private final Provider<ApolloClient> giraProvider;

  public GiraPermissionRemoteDataSource_Factory(Provider<ApolloClient> giraProvider) {
    this.giraProvider = giraProvider;
  }

  @Override
  public GiraPermissionRemoteDataSource get() {
    // A new data source is built on every call, around whatever client the provider returns at
    // that moment.
    return newInstance(giraProvider.get());
  }

  public static GiraPermissionRemoteDataSource_Factory create(Provider<ApolloClient> giraProvider) {
    return new GiraPermissionRemoteDataSource_Factory(giraProvider);
  }

  public static GiraPermissionRemoteDataSource newInstance(ApolloClient gira) {
    return new GiraPermissionRemoteDataSource(gira);
  }
}
