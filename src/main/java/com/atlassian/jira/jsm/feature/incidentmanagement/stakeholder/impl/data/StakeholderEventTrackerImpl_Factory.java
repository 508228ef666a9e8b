package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data;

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
public final class StakeholderEventTrackerImpl_Factory implements Factory<StakeholderEventTrackerImpl> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private StakeholderEventTrackerImpl_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StakeholderEventTrackerImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static StakeholderEventTrackerImpl_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new StakeholderEventTrackerImpl_Factory(analyticsProvider);
  }

  public static StakeholderEventTrackerImpl newInstance(JiraUserEventTracker analytics) {
    return new StakeholderEventTrackerImpl(analytics);
  }
}
