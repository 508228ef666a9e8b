/*
 * Supplies RemoteProjectDataSourceImpl instances to a Dagger graph from seven injected providers,
 * one for each constructor argument. The graph builds the factory through create, which only
 * stores the providers, so no dependency is resolved yet. Each get call then takes one value from
 * every provider and hands them to newInstance, which calls the constructor in the same parameter
 * order. Whether those dependencies are shared or fresh on each call depends on the providers
 * passed in, not on this class.
 */
package com.atlassian.android.jira.core.features.project.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProjectDataSourceImpl_Factory implements Factory<RemoteProjectDataSourceImpl> {
  /**
   * The providers stay unresolved, so building the factory does not require any dependency to
   * exist yet.
   */
  private final Provider<ProjectApiInterface> apiInterfaceProvider;

  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<RestCategoryClient> restCategoryClientProvider;

  private final Provider<RestQueueIssueCountClient> restIssueCountClientProvider;

  private final Provider<RestProjectTransformer> transformerProvider;

  private final Provider<RestCategoryTransformer> jsdTransformerProvider;

  public RemoteProjectDataSourceImpl_Factory(
      Provider<ProjectApiInterface> apiInterfaceProvider,
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider,
      Provider<RestCategoryClient> restCategoryClientProvider,
      Provider<RestQueueIssueCountClient> restIssueCountClientProvider,
      Provider<RestProjectTransformer> transformerProvider,
      Provider<RestCategoryTransformer> jsdTransformerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
    this.restCategoryClientProvider = restCategoryClientProvider;
    this.restIssueCountClientProvider = restIssueCountClientProvider;
    this.transformerProvider = transformerProvider;
    this.jsdTransformerProvider = jsdTransformerProvider;
  }

  @Override
  public RemoteProjectDataSourceImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // once each. A provider that throws stops construction before any data source exists.
    return newInstance(apiInterfaceProvider.get(), graphQLClientProvider.get(), siteProvider.get(), restCategoryClientProvider.get(), restIssueCountClientProvider.get(), transformerProvider.get(), jsdTransformerProvider.get());
  }

  /**
   * Wraps the providers without calling them. Resolution is deferred to get.
   */
  public static RemoteProjectDataSourceImpl_Factory create(
      Provider<ProjectApiInterface> apiInterfaceProvider,
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider,
      Provider<RestCategoryClient> restCategoryClientProvider,
      Provider<RestQueueIssueCountClient> restIssueCountClientProvider,
      Provider<RestProjectTransformer> transformerProvider,
      Provider<RestCategoryTransformer> jsdTransformerProvider) {
    return new RemoteProjectDataSourceImpl_Factory(apiInterfaceProvider, graphQLClientProvider, siteProvider, restCategoryClientProvider, restIssueCountClientProvider, transformerProvider, jsdTransformerProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build the data source directly,
   * without going through providers.
   */
  public static RemoteProjectDataSourceImpl newInstance(ProjectApiInterface apiInterface,
      GraphQLClient graphQLClient, SiteProvider siteProvider,
      RestCategoryClient restCategoryClient, RestQueueIssueCountClient restIssueCountClient,
      RestProjectTransformer transformer, RestCategoryTransformer jsdTransformer) {
    return new RemoteProjectDataSourceImpl(apiInterface, graphQLClient, siteProvider, restCategoryClient, restIssueCountClient, transformer, jsdTransformer);
  }
}
