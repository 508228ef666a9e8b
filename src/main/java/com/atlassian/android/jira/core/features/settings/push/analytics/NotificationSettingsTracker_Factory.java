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
public final class NotificationSettingsTracker_Factory implements Factory<NotificationSettingsTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private NotificationSettingsTracker_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NotificationSettingsTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static NotificationSettingsTracker_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new NotificationSettingsTracker_Factory(trackerProvider);
  }

  public static NotificationSettingsTracker newInstance(JiraUserEventTracker tracker) {
    return new NotificationSettingsTracker(tracker);
  }
}
