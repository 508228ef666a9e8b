/*
 * Builds CreateIssueRemoteDataSourceImpl objects from six providers: the GraphQL client, the REST
 * issue client, the create-meta and field-layout transformers, the user event tracker and the
 * incident entitlement use case. Construction only records the providers, and nothing is resolved
 * until get(). Each get() resolves all six left to right and passes them to newInstance, whose
 * parameter order must match the data source constructor. Adding or reordering a dependency
 * therefore means changing the fields, both parameter lists, create() and get() together.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.IssueCreateFieldLayoutTransformer;
import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIssueRemoteDataSourceImpl_Factory implements Factory<CreateIssueRemoteDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<RestIssueClient> restProvider;

  private final Provider<RestCreateMetaFieldsTransformer> restCreateMetaFieldsTransformerProvider;

  private final Provider<IssueCreateFieldLayoutTransformer> issueCreateFieldLayoutTransformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<GetIncidentEntitlementUseCase> getIncidentEntitlementUseCaseProvider;

  /**
   * Fields and parameters follow one fixed order that get(), create() and newInstance repeat. All
   * six types differ, so a reordering mistake fails to compile instead of passing the wrong
   * collaborator.
   */
  public CreateIssueRemoteDataSourceImpl_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<RestIssueClient> restProvider,
      Provider<RestCreateMetaFieldsTransformer> restCreateMetaFieldsTransformerProvider,
      Provider<IssueCreateFieldLayoutTransformer> issueCreateFieldLayoutTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<GetIncidentEntitlementUseCase> getIncidentEntitlementUseCaseProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.restProvider = restProvider;
    this.restCreateMetaFieldsTransformerProvider = restCreateMetaFieldsTransformerProvider;
    this.issueCreateFieldLayoutTransformerProvider = issueCreateFieldLayoutTransformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.getIncidentEntitlementUseCaseProvider = getIncidentEntitlementUseCaseProvider;
  }

  @Override
  public CreateIssueRemoteDataSourceImpl get() {
    // If any provider throws here, the exception propagates out of get() and no data source is
    // built. Providers after the failing one are not asked, because Java evaluates arguments left
    // to right.
    return newInstance(graphQLClientProvider.get(), restProvider.get(), restCreateMetaFieldsTransformerProvider.get(), issueCreateFieldLayoutTransformerProvider.get(), analyticsProvider.get(), getIncidentEntitlementUseCaseProvider.get());
  }

  /**
   * Wraps the given providers in a new factory. Unlike the transformer factories here that have no
   * dependencies, it returns a fresh factory on every call rather than a shared instance.
   */
  public static CreateIssueRemoteDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider, Provider<RestIssueClient> restProvider,
      Provider<RestCreateMetaFieldsTransformer> restCreateMetaFieldsTransformerProvider,
      Provider<IssueCreateFieldLayoutTransformer> issueCreateFieldLayoutTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<GetIncidentEntitlementUseCase> getIncidentEntitlementUseCaseProvider) {
    return new CreateIssueRemoteDataSourceImpl_Factory(graphQLClientProvider, restProvider, restCreateMetaFieldsTransformerProvider, issueCreateFieldLayoutTransformerProvider, analyticsProvider, getIncidentEntitlementUseCaseProvider);
  }

  public static CreateIssueRemoteDataSourceImpl newInstance(GraphQLClient graphQLClient,
      RestIssueClient rest, RestCreateMetaFieldsTransformer restCreateMetaFieldsTransformer,
      IssueCreateFieldLayoutTransformer issueCreateFieldLayoutTransformer,
      JiraUserEventTracker analytics,
      GetIncidentEntitlementUseCase getIncidentEntitlementUseCase) {
    return new CreateIssueRemoteDataSourceImpl(graphQLClient, rest, restCreateMetaFieldsTransformer, issueCreateFieldLayoutTransformer, analytics, getIncidentEntitlementUseCase);
  }
}
