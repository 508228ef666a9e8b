/*
 * Supplies a SearchProvider that IssueModule assembles from five collaborators: a remote search
 * data source, a local database search client, a JQL generator, a search transformer and a search
 * endpoint feature flag config. Each collaborator arrives through its own provider, and get()
 * resolves every one of them on each call before delegating to the static provideSearchProvider.
 * The module method's result must be non-null, or the call throws NullPointerException.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.search.data.SearchJQLGenerator;
import com.atlassian.android.jira.core.features.search.data.SearchTransformer;
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient;
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig;
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource;
import com.atlassian.jira.feature.issue.search.SearchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSearchProviderFactory implements Factory<SearchProvider> {
  private final IssueModule module;

  private final Provider<SearchRemoteDataSource> restIssueClientProvider;

  private final Provider<DbIssueSearchClient> dbClientProvider;

  private final Provider<SearchJQLGenerator> jqlGeneratorProvider;

  private final Provider<SearchTransformer> transformerProvider;

  /**
   * This provider is read on every get() call, so the flag config passed on is whatever it returns
   * at that moment, not a value captured at construction.
   */
  private final Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider;

  public IssueModule_ProvideSearchProviderFactory(IssueModule module,
      Provider<SearchRemoteDataSource> restIssueClientProvider,
      Provider<DbIssueSearchClient> dbClientProvider,
      Provider<SearchJQLGenerator> jqlGeneratorProvider,
      Provider<SearchTransformer> transformerProvider,
      Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider) {
    this.module = module;
    this.restIssueClientProvider = restIssueClientProvider;
    this.dbClientProvider = dbClientProvider;
    this.jqlGeneratorProvider = jqlGeneratorProvider;
    this.transformerProvider = transformerProvider;
    this.searchEndpointApiFeatureFlagConfigProvider = searchEndpointApiFeatureFlagConfigProvider;
  }

  @Override
  public SearchProvider get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: remote
    // source, database client, generator, transformer, flag config. All five are resolved even if
    // the module ignores one, and an exception from an earlier provider stops the later ones from
    // being asked.
    return provideSearchProvider(module, restIssueClientProvider.get(), dbClientProvider.get(), jqlGeneratorProvider.get(), transformerProvider.get(), searchEndpointApiFeatureFlagConfigProvider.get());
  }

  public static IssueModule_ProvideSearchProviderFactory create(IssueModule module,
      Provider<SearchRemoteDataSource> restIssueClientProvider,
      Provider<DbIssueSearchClient> dbClientProvider,
      Provider<SearchJQLGenerator> jqlGeneratorProvider,
      Provider<SearchTransformer> transformerProvider,
      Provider<SearchEndpointApiFeatureFlagConfig> searchEndpointApiFeatureFlagConfigProvider) {
    return new IssueModule_ProvideSearchProviderFactory(module, restIssueClientProvider, dbClientProvider, jqlGeneratorProvider, transformerProvider, searchEndpointApiFeatureFlagConfigProvider);
  }

  public static SearchProvider provideSearchProvider(IssueModule instance,
      SearchRemoteDataSource restIssueClient, DbIssueSearchClient dbClient,
      SearchJQLGenerator jqlGenerator, SearchTransformer transformer,
      SearchEndpointApiFeatureFlagConfig searchEndpointApiFeatureFlagConfig) {
    // The argument order follows the module method's parameter list. Passing values here directly
    // skips every provider.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchProvider(restIssueClient, dbClient, jqlGenerator, transformer, searchEndpointApiFeatureFlagConfig));
  }
}
