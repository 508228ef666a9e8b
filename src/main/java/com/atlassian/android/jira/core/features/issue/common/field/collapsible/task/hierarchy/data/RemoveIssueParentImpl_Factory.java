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
public final class RemoveIssueParentImpl_Factory implements Factory<RemoveIssueParentImpl> {
  private final Provider<IssueProvider> issueProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private RemoveIssueParentImpl_Factory(Provider<IssueProvider> issueProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.issueProvider = issueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveIssueParentImpl get() {
    return newInstance(issueProvider.get(), analyticsProvider.get());
  }

  public static RemoveIssueParentImpl_Factory create(Provider<IssueProvider> issueProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new RemoveIssueParentImpl_Factory(issueProvider, analyticsProvider);
  }

  public static RemoveIssueParentImpl newInstance(IssueProvider issueProvider,
      JiraUserEventTracker analytics) {
    return new RemoveIssueParentImpl(issueProvider, analytics);
  }
}
