/*
 * Builds GiraIssuePermissionRemoteDataSource objects for Dagger from a provider of GraphQLClient.
 * Each get call asks the provider for a client and passes it to newInstance, so whether one client
 * is shared across data sources depends on how that provider is bound.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote;

import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiraIssuePermissionRemoteDataSource_Factory implements Factory<GiraIssuePermissionRemoteDataSource> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  public GiraIssuePermissionRemoteDataSource_Factory(
      Provider<GraphQLClient> graphQLClientProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public GiraIssuePermissionRemoteDataSource get() {
    // A new data source is constructed on every call, because this factory keeps no cached
    // instance of its own.
    return newInstance(graphQLClientProvider.get());
  }

  public static GiraIssuePermissionRemoteDataSource_Factory create(
      Provider<GraphQLClient> graphQLClientProvider) {
    return new GiraIssuePermissionRemoteDataSource_Factory(graphQLClientProvider);
  }

  public static GiraIssuePermissionRemoteDataSource newInstance(GraphQLClient graphQLClient) {
    return new GiraIssuePermissionRemoteDataSource(graphQLClient);
  }
}
