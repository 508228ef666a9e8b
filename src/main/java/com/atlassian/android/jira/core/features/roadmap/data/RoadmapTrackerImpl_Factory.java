package com.atlassian.android.jira.core.features.roadmap.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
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
public final class RoadmapTrackerImpl_Factory implements Factory<RoadmapTrackerImpl> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private RoadmapTrackerImpl_Factory(Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.trackerProvider = trackerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public RoadmapTrackerImpl get() {
    return newInstance(trackerProvider.get(), errorEventLoggerProvider.get());
  }

  public static RoadmapTrackerImpl_Factory create(Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new RoadmapTrackerImpl_Factory(trackerProvider, errorEventLoggerProvider);
  }

  public static RoadmapTrackerImpl newInstance(JiraUserEventTracker tracker,
      ErrorEventLogger errorEventLogger) {
    return new RoadmapTrackerImpl(tracker, errorEventLogger);
  }
}
