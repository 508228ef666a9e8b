package com.atlassian.jira.feature.approvals.impl;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.graphql.GraphQLClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.graphql.GraphQl")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetApprovalItemsUseCase_Factory implements Factory<GetApprovalItemsUseCase> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<SiteProvider> siteProvider;

  private GetApprovalItemsUseCase_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<SiteProvider> siteProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public GetApprovalItemsUseCase get() {
    return newInstance(graphQLClientProvider.get(), siteProvider.get());
  }

  public static GetApprovalItemsUseCase_Factory create(
      Provider<GraphQLClient> graphQLClientProvider, Provider<SiteProvider> siteProvider) {
    return new GetApprovalItemsUseCase_Factory(graphQLClientProvider, siteProvider);
  }

  public static GetApprovalItemsUseCase newInstance(GraphQLClient graphQLClient,
      SiteProvider siteProvider) {
    return new GetApprovalItemsUseCase(graphQLClient, siteProvider);
  }
}
