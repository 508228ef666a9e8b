/*
 * Builds ConfluencePagesFieldContainer objects for Dagger, each with a JiraUserEventTracker for
 * analytics. The factory stores only the provider; get resolves it at call time and forwards the
 * tracker to newInstance, so a new container results from every get.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfluencePagesFieldContainer_Factory implements Factory<ConfluencePagesFieldContainer> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public ConfluencePagesFieldContainer_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConfluencePagesFieldContainer get() {
    // The tracker is looked up here on every call, so the provider's scope decides whether
    // containers share one tracker.
    return newInstance(analyticsProvider.get());
  }

  public static ConfluencePagesFieldContainer_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new ConfluencePagesFieldContainer_Factory(analyticsProvider);
  }

  /**
   * Builds a container straight from a tracker the caller already holds, without going through a
   * provider.
   */
  public static ConfluencePagesFieldContainer newInstance(JiraUserEventTracker analytics) {
    return new ConfluencePagesFieldContainer(analytics);
  }
}
