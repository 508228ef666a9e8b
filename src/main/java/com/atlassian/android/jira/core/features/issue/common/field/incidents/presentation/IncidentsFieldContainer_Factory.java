/*
 * Supplies IncidentsFieldContainer instances for Dagger. create wraps a JiraUserEventTracker
 * provider in a new factory, and each get fetches a tracker and builds the container through
 * newInstance.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentsFieldContainer_Factory
    implements Factory<IncidentsFieldContainer> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IncidentsFieldContainer_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IncidentsFieldContainer get() {
    // A tracker is fetched on each call, so whether containers share one tracker depends on the
    // scope of the provider passed in.
    return newInstance(analyticsProvider.get());
  }

  public static IncidentsFieldContainer_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IncidentsFieldContainer_Factory(analyticsProvider);
  }

  public static IncidentsFieldContainer newInstance(JiraUserEventTracker analytics) {
    return new IncidentsFieldContainer(analytics);
  }
}
