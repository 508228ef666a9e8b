package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class SearchIssueParentImpl_Factory implements Factory<SearchIssueParentImpl> {
  private final Provider<SearchRemoteDataSource> issueClientProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private SearchIssueParentImpl_Factory(Provider<SearchRemoteDataSource> issueClientProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.issueClientProvider = issueClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SearchIssueParentImpl get() {
    return newInstance(issueClientProvider.get(), analyticsProvider.get());
  }

  public static SearchIssueParentImpl_Factory create(
      Provider<SearchRemoteDataSource> issueClientProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new SearchIssueParentImpl_Factory(issueClientProvider, analyticsProvider);
  }

  public static SearchIssueParentImpl newInstance(SearchRemoteDataSource issueClient,
      JiraUserEventTracker analytics) {
    return new SearchIssueParentImpl(issueClient, analytics);
  }
}
