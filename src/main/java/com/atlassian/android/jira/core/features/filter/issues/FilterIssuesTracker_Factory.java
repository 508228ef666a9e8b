/*
 * Builds FilterIssuesTracker for Dagger from a FilterUtils and a JiraUserEventTracker; the same
 * two types are also injected straight into FilterIssuesFragment by its members injector.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import com.atlassian.android.jira.core.features.filter.FilterUtils;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIssuesTracker_Factory implements Factory<FilterIssuesTracker> {
  private final Provider<FilterUtils> filterUtilsProvider;

  /**
   * The provider is named analyticsProvider but yields the JiraUserEventTracker that becomes the
   * tracker's second constructor argument.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public FilterIssuesTracker_Factory(Provider<FilterUtils> filterUtilsProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.filterUtilsProvider = filterUtilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterIssuesTracker get() {
    // FilterUtils is resolved before the event tracker, matching the constructor's parameter
    // order, and each call produces a new tracker object.
    return newInstance(filterUtilsProvider.get(), analyticsProvider.get());
  }

  public static FilterIssuesTracker_Factory create(Provider<FilterUtils> filterUtilsProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new FilterIssuesTracker_Factory(filterUtilsProvider, analyticsProvider);
  }

  public static FilterIssuesTracker newInstance(FilterUtils filterUtils,
      JiraUserEventTracker analytics) {
    return new FilterIssuesTracker(filterUtils, analytics);
  }
}
