/*
 * Builds GraphqlRemoteBacklogDataSource objects from four dependencies: a GraphQLClient, a
 * SiteProvider, a GraphQLBacklogTransformer and a CommonRemoteBacklogDataSource. The factory holds
 * one provider for each and does nothing until get, which resolves them in field order and passes
 * them to newInstance. The factories for the transformer and the common data source in this
 * package build a new object on each get. If those factories are the providers passed in here,
 * each data source built here gets its own transformer and its own common data source.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that provides instances of {@link GraphqlRemoteBacklogDataSource}.
 *
 */
public final class GraphqlRemoteBacklogDataSource_Factory implements Factory<GraphqlRemoteBacklogDataSource> {
  private final Provider<GraphQLClient> graphQLClientProvider;
  private final Provider<SiteProvider> siteProvider;
  private final Provider<GraphQLBacklogTransformer> transformerProvider;
  /**
   * The common data source is built from the shared BacklogCommonApi and SprintTransformations,
   * and the REST data source factory also takes it. Both remote variants can therefore rely on the
   * same common calls.
   */
  private final Provider<CommonRemoteBacklogDataSource> commonRemoteBacklogDataSourceProvider;

  public GraphqlRemoteBacklogDataSource_Factory(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider,
      Provider<GraphQLBacklogTransformer> transformerProvider,
      Provider<CommonRemoteBacklogDataSource> commonRemoteBacklogDataSourceProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
    this.transformerProvider = transformerProvider;
    this.commonRemoteBacklogDataSourceProvider = commonRemoteBacklogDataSourceProvider;
  }

  @Override
  public GraphqlRemoteBacklogDataSource get() {
    // The SiteProvider is resolved here and, separately, inside the transformer's own factory, so
    // the two may be different objects unless the binding shares one.
    return newInstance(graphQLClientProvider.get(), siteProvider.get(), transformerProvider.get(), commonRemoteBacklogDataSourceProvider.get());
  }

  public static GraphqlRemoteBacklogDataSource_Factory create(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider,
      Provider<GraphQLBacklogTransformer> transformerProvider,
      Provider<CommonRemoteBacklogDataSource> commonRemoteBacklogDataSourceProvider) {
    return new GraphqlRemoteBacklogDataSource_Factory(graphQLClientProvider, siteProvider, transformerProvider, commonRemoteBacklogDataSourceProvider);
  }

  public static GraphqlRemoteBacklogDataSource newInstance(
      GraphQLClient graphQLClient,
      SiteProvider siteProvider,
      GraphQLBacklogTransformer transformer,
      CommonRemoteBacklogDataSource commonRemoteBacklogDataSource) {
    return new GraphqlRemoteBacklogDataSource(graphQLClient, siteProvider, transformer, commonRemoteBacklogDataSource);
  }
}
