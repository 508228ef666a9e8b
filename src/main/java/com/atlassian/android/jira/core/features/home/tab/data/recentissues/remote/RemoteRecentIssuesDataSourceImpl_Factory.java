/*
 * Dagger factory for RemoteRecentIssuesDataSourceImpl, which is built from a GraphQLClient, a
 * SiteProvider and a RestRecentIssuesTransformer. A provider for each is stored at construction;
 * each get() resolves all three and passes them through newInstance to the constructor, so every
 * call yields a new data source. create() builds a new factory per call, because the providers
 * differ between factories.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRecentIssuesDataSourceImpl_Factory implements Factory<RemoteRecentIssuesDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  /**
   * This is a Provider whose get() yields the SiteProvider handed to the data source, not a site
   * value itself.
   */
  private final Provider<SiteProvider> siteProvider;

  private final Provider<RestRecentIssuesTransformer> transformerProvider;

  public RemoteRecentIssuesDataSourceImpl_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider,
      Provider<RestRecentIssuesTransformer> transformerProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteRecentIssuesDataSourceImpl get() {
    // Arguments are read left to right: GraphQL client, then site provider, then transformer,
    // matching the constructor's parameter order.
    return newInstance(graphQLClientProvider.get(), siteProvider.get(), transformerProvider.get());
  }

  public static RemoteRecentIssuesDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider,
      Provider<RestRecentIssuesTransformer> transformerProvider) {
    return new RemoteRecentIssuesDataSourceImpl_Factory(graphQLClientProvider, siteProvider, transformerProvider);
  }

  /**
   * Builds the data source directly from resolved dependencies, as get() does after reading its
   * providers.
   */
  public static RemoteRecentIssuesDataSourceImpl newInstance(GraphQLClient graphQLClient,
      SiteProvider siteProvider, RestRecentIssuesTransformer transformer) {
    return new RemoteRecentIssuesDataSourceImpl(graphQLClient, siteProvider, transformer);
  }
}
