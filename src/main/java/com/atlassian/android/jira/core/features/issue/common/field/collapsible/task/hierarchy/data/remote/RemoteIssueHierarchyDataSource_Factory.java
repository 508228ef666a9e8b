package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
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
public final class RemoteIssueHierarchyDataSource_Factory implements Factory<RemoteIssueHierarchyDataSource> {
  private final Provider<GraphQLClient> aggClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<RemoteIssueHierarchyTransformer> transformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private RemoteIssueHierarchyDataSource_Factory(Provider<GraphQLClient> aggClientProvider,
      Provider<Account> accountProvider,
      Provider<RemoteIssueHierarchyTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.aggClientProvider = aggClientProvider;
    this.accountProvider = accountProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoteIssueHierarchyDataSource get() {
    return newInstance(aggClientProvider.get(), accountProvider.get(), transformerProvider.get(), analyticsProvider.get());
  }

  public static RemoteIssueHierarchyDataSource_Factory create(
      Provider<GraphQLClient> aggClientProvider, Provider<Account> accountProvider,
      Provider<RemoteIssueHierarchyTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new RemoteIssueHierarchyDataSource_Factory(aggClientProvider, accountProvider, transformerProvider, analyticsProvider);
  }

  public static RemoteIssueHierarchyDataSource newInstance(GraphQLClient aggClient, Account account,
      RemoteIssueHierarchyTransformer transformer, JiraUserEventTracker analytics) {
    return new RemoteIssueHierarchyDataSource(aggClient, account, transformer, analytics);
  }
}
