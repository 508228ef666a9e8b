package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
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
public final class UpdateIssueParentImpl_Factory implements Factory<UpdateIssueParentImpl> {
  private final Provider<IssueProvider> issueProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private UpdateIssueParentImpl_Factory(Provider<IssueProvider> issueProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.issueProvider = issueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateIssueParentImpl get() {
    return newInstance(issueProvider.get(), analyticsProvider.get());
  }

  public static UpdateIssueParentImpl_Factory create(Provider<IssueProvider> issueProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new UpdateIssueParentImpl_Factory(issueProvider, analyticsProvider);
  }

  public static UpdateIssueParentImpl newInstance(IssueProvider issueProvider,
      JiraUserEventTracker analytics) {
    return new UpdateIssueParentImpl(issueProvider, analytics);
  }
}
