/*
 * Builds a ViewIssueOverflowMenuAnalytics from a JiraUserEventTracker provider. get() resolves the
 * tracker and passes it to newInstance, which calls the constructor, so each get() call creates a
 * new analytics object. Whether each of those objects shares one tracker depends on how the
 * tracker binding is scoped.
 */
package com.atlassian.android.jira.core.features.issue.view;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewIssueOverflowMenuAnalytics_Factory implements Factory<ViewIssueOverflowMenuAnalytics> {
  private final Provider<JiraUserEventTracker> jiraUserEventTrackerProvider;

  public ViewIssueOverflowMenuAnalytics_Factory(
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider) {
    this.jiraUserEventTrackerProvider = jiraUserEventTrackerProvider;
  }

  @Override
  public ViewIssueOverflowMenuAnalytics get() {
    return newInstance(jiraUserEventTrackerProvider.get());
  }

  public static ViewIssueOverflowMenuAnalytics_Factory create(
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider) {
    return new ViewIssueOverflowMenuAnalytics_Factory(jiraUserEventTrackerProvider);
  }

  /**
   * Builds the analytics object from a tracker the caller already holds, without going through a
   * provider.
   */
  public static ViewIssueOverflowMenuAnalytics newInstance(
      JiraUserEventTracker jiraUserEventTracker) {
    return new ViewIssueOverflowMenuAnalytics(jiraUserEventTracker);
  }
}
