/*
 * Creates IssueSearchAnalytics objects from a JiraUserEventTracker and a FilterIssuesTracker. get
 * resolves both providers and hands them to newInstance, and create wraps a pair of providers into
 * a factory. Nothing is cached, so each get produces a new IssueSearchAnalytics.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} can be used to create instances of {@link IssueSearchAnalytics}.
 */
public final class IssueSearchAnalytics_Factory implements Factory<IssueSearchAnalytics> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<FilterIssuesTracker> filterIssueAnalyticsProvider;

  public IssueSearchAnalytics_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<FilterIssuesTracker> filterIssueAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.filterIssueAnalyticsProvider = filterIssueAnalyticsProvider;
  }

  @Override
  public IssueSearchAnalytics get() {
    // The general tracker is resolved before the filter tracker. The two constructor parameters
    // have different types, so swapping them would fail to compile.
    return newInstance(analyticsProvider.get(), filterIssueAnalyticsProvider.get());
  }

  public static IssueSearchAnalytics_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<FilterIssuesTracker> filterIssueAnalyticsProvider) {
    return new IssueSearchAnalytics_Factory(analyticsProvider, filterIssueAnalyticsProvider);
  }

  public static IssueSearchAnalytics newInstance(JiraUserEventTracker analytics,
      FilterIssuesTracker filterIssueAnalytics) {
    return new IssueSearchAnalytics(analytics, filterIssueAnalytics);
  }
}
