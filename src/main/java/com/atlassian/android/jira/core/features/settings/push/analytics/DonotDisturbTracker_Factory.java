package com.atlassian.android.jira.core.features.settings.push.analytics;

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
public final class DonotDisturbTracker_Factory implements Factory<DonotDisturbTracker> {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  private DonotDisturbTracker_Factory(Provider<JiraUserEventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public DonotDisturbTracker get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static DonotDisturbTracker_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new DonotDisturbTracker_Factory(eventTrackerProvider);
  }

  public static DonotDisturbTracker newInstance(JiraUserEventTracker eventTracker) {
    return new DonotDisturbTracker(eventTracker);
  }
}
