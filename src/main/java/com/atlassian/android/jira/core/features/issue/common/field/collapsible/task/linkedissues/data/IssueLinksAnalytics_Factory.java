/*
 * Produces IssueLinksAnalytics objects around a JiraUserEventTracker. The tracker provider is
 * stored and only resolved inside get(), which passes the value to newInstance and so constructs a
 * fresh analytics object on every call. newInstance also serves callers that already hold a
 * tracker.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueLinksAnalytics_Factory implements Factory<IssueLinksAnalytics> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public IssueLinksAnalytics_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IssueLinksAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static IssueLinksAnalytics_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new IssueLinksAnalytics_Factory(trackerProvider);
  }

  public static IssueLinksAnalytics newInstance(JiraUserEventTracker tracker) {
    return new IssueLinksAnalytics(tracker);
  }
}
