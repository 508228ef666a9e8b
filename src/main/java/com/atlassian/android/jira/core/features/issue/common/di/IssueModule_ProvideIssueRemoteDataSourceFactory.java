/*
 * Assembles the issue remote data source from five collaborators: the REST client, the aggregated
 * remote data source, the all-fields use case, the incident entitlement use case and the
 * view-issue feature flag config. Each collaborator comes from its own provider and is resolved in
 * get. It then goes, along with the module, to the static provide method, which calls the module's
 * provideIssueRemoteDataSource and null-checks the result. The constructor and create only store
 * the six references.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.DefaultRestIssueClient;
import com.atlassian.android.jira.core.features.issue.common.usecase.CompositeIssueAllFieldsUseCase;
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;
import com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource;
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueRemoteDataSourceFactory implements Factory<IssueRemoteDataSource> {
  private final IssueModule module;

  /**
   * The five providers are kept unresolved until get; none of their objects is created while the
   * factory is built.
   */
  private final Provider<DefaultRestIssueClient> restProvider;

  private final Provider<AggIssueRemoteDataSource> aggProvider;

  private final Provider<CompositeIssueAllFieldsUseCase> compositeIssueAllFieldsUseCaseProvider;

  private final Provider<GetIncidentEntitlementUseCase> getIncidentEntitlementUseCaseProvider;

  private final Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider;

  public IssueModule_ProvideIssueRemoteDataSourceFactory(IssueModule module,
      Provider<DefaultRestIssueClient> restProvider,
      Provider<AggIssueRemoteDataSource> aggProvider,
      Provider<CompositeIssueAllFieldsUseCase> compositeIssueAllFieldsUseCaseProvider,
      Provider<GetIncidentEntitlementUseCase> getIncidentEntitlementUseCaseProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
    this.module = module;
    this.restProvider = restProvider;
    this.aggProvider = aggProvider;
    this.compositeIssueAllFieldsUseCaseProvider = compositeIssueAllFieldsUseCaseProvider;
    this.getIncidentEntitlementUseCaseProvider = getIncidentEntitlementUseCaseProvider;
    this.viewIssueFeatureFlagConfigProvider = viewIssueFeatureFlagConfigProvider;
  }

  @Override
  public IssueRemoteDataSource get() {
    // Java evaluates the arguments left to right, so the five providers are resolved in the order
    // rest, agg, use case, entitlement, flag config. All five are resolved on every call, whether
    // or not the module uses each one.
    return provideIssueRemoteDataSource(module, restProvider.get(), aggProvider.get(), compositeIssueAllFieldsUseCaseProvider.get(), getIncidentEntitlementUseCaseProvider.get(), viewIssueFeatureFlagConfigProvider.get());
  }

  public static IssueModule_ProvideIssueRemoteDataSourceFactory create(IssueModule module,
      Provider<DefaultRestIssueClient> restProvider,
      Provider<AggIssueRemoteDataSource> aggProvider,
      Provider<CompositeIssueAllFieldsUseCase> compositeIssueAllFieldsUseCaseProvider,
      Provider<GetIncidentEntitlementUseCase> getIncidentEntitlementUseCaseProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
    return new IssueModule_ProvideIssueRemoteDataSourceFactory(module, restProvider, aggProvider, compositeIssueAllFieldsUseCaseProvider, getIncidentEntitlementUseCaseProvider, viewIssueFeatureFlagConfigProvider);
  }

  public static IssueRemoteDataSource provideIssueRemoteDataSource(IssueModule instance,
      DefaultRestIssueClient rest, AggIssueRemoteDataSource agg,
      CompositeIssueAllFieldsUseCase compositeIssueAllFieldsUseCase,
      GetIncidentEntitlementUseCase getIncidentEntitlementUseCase,
      ViewIssueFeatureFlagConfig viewIssueFeatureFlagConfig) {
    // Arguments go to the module in the same order as its parameters; a null from the module turns
    // into a NullPointerException rather than a null data source.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueRemoteDataSource(rest, agg, compositeIssueAllFieldsUseCase, getIncidentEntitlementUseCase, viewIssueFeatureFlagConfig));
  }
}
