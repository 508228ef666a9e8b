/*
 * Assembles RemoteRecentIssuesDataSourceImpl for Dagger from five providers: a GraphQL client, a
 * SiteProvider, RestRecentIssuesTransformer, RestRecentIssuesTransformerV3 and a
 * RecentWorkV3Config. The providers stay unresolved until get(). Each call of get() resolves every
 * one of them and passes them to newInstance in constructor order.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRecentIssuesDataSourceImpl_Factory implements Factory<RemoteRecentIssuesDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  /**
   * Holds a Provider of SiteProvider, not a SiteProvider; get() unwraps it before the SiteProvider
   * itself is passed on.
   */
  private final Provider<SiteProvider> siteProvider;

  private final Provider<RestRecentIssuesTransformer> transformerProvider;

  /**
   * Both transformers are resolved and passed on every build, whatever RecentWorkV3Config holds,
   * so the data source always receives both.
   */
  private final Provider<RestRecentIssuesTransformerV3> v3TransformerProvider;

  private final Provider<RecentWorkV3Config> recentWorkV3ConfigProvider;

  public RemoteRecentIssuesDataSourceImpl_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider,
      Provider<RestRecentIssuesTransformer> transformerProvider,
      Provider<RestRecentIssuesTransformerV3> v3TransformerProvider,
      Provider<RecentWorkV3Config> recentWorkV3ConfigProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
    this.transformerProvider = transformerProvider;
    this.v3TransformerProvider = v3TransformerProvider;
    this.recentWorkV3ConfigProvider = recentWorkV3ConfigProvider;
  }

  @Override
  public RemoteRecentIssuesDataSourceImpl get() {
    // Argument order must stay aligned with newInstance and the constructor: client, site,
    // transformer, v3 transformer, config.
    return newInstance(graphQLClientProvider.get(), siteProvider.get(), transformerProvider.get(), v3TransformerProvider.get(), recentWorkV3ConfigProvider.get());
  }

  public static RemoteRecentIssuesDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider,
      Provider<RestRecentIssuesTransformer> transformerProvider,
      Provider<RestRecentIssuesTransformerV3> v3TransformerProvider,
      Provider<RecentWorkV3Config> recentWorkV3ConfigProvider) {
    return new RemoteRecentIssuesDataSourceImpl_Factory(graphQLClientProvider, siteProvider, transformerProvider, v3TransformerProvider, recentWorkV3ConfigProvider);
  }

  public static RemoteRecentIssuesDataSourceImpl newInstance(GraphQLClient graphQLClient,
      SiteProvider siteProvider, RestRecentIssuesTransformer transformer,
      RestRecentIssuesTransformerV3 v3Transformer, RecentWorkV3Config recentWorkV3Config) {
    return new RemoteRecentIssuesDataSourceImpl(graphQLClient, siteProvider, transformer, v3Transformer, recentWorkV3Config);
  }
}
