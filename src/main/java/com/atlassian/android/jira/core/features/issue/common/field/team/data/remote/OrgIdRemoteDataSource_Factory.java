/*
 * Supplies OrgIdRemoteDataSource instances built from a GraphQLClient and a SiteProvider. The
 * factory holds only providers. Both are resolved on each get and handed to newInstance, which
 * creates a new data source every time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote;

import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrgIdRemoteDataSource_Factory implements Factory<OrgIdRemoteDataSource> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  /**
   * Named after the type it provides, so this field is a Provider of SiteProvider rather than a
   * SiteProvider itself. get unwraps it once per call.
   */
  private final Provider<SiteProvider> siteProvider;

  public OrgIdRemoteDataSource_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public OrgIdRemoteDataSource get() {
    return newInstance(graphQLClientProvider.get(), siteProvider.get());
  }

  public static OrgIdRemoteDataSource_Factory create(
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider) {
    return new OrgIdRemoteDataSource_Factory(graphQLClientProvider, siteProvider);
  }

  public static OrgIdRemoteDataSource newInstance(GraphQLClient graphQLClient,
      SiteProvider siteProvider) {
    return new OrgIdRemoteDataSource(graphQLClient, siteProvider);
  }
}
