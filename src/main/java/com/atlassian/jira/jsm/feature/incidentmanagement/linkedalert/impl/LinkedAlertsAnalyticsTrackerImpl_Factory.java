package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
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
public final class LinkedAlertsAnalyticsTrackerImpl_Factory implements Factory<LinkedAlertsAnalyticsTrackerImpl> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private LinkedAlertsAnalyticsTrackerImpl_Factory(
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LinkedAlertsAnalyticsTrackerImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static LinkedAlertsAnalyticsTrackerImpl_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new LinkedAlertsAnalyticsTrackerImpl_Factory(analyticsProvider);
  }

  public static LinkedAlertsAnalyticsTrackerImpl newInstance(JiraUserEventTracker analytics) {
    return new LinkedAlertsAnalyticsTrackerImpl(analytics);
  }
}
