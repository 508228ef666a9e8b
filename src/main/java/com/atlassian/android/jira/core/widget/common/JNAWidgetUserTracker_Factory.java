package com.atlassian.android.jira.core.widget.common;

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
public final class JNAWidgetUserTracker_Factory implements Factory<JNAWidgetUserTracker> {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  private JNAWidgetUserTracker_Factory(Provider<JiraUserEventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public JNAWidgetUserTracker get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static JNAWidgetUserTracker_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new JNAWidgetUserTracker_Factory(eventTrackerProvider);
  }

  public static JNAWidgetUserTracker newInstance(JiraUserEventTracker eventTracker) {
    return new JNAWidgetUserTracker(eventTracker);
  }
}
