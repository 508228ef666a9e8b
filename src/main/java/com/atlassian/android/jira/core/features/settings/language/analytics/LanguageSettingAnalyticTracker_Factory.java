package com.atlassian.android.jira.core.features.settings.language.analytics;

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
public final class LanguageSettingAnalyticTracker_Factory implements Factory<LanguageSettingAnalyticTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private LanguageSettingAnalyticTracker_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LanguageSettingAnalyticTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static LanguageSettingAnalyticTracker_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new LanguageSettingAnalyticTracker_Factory(trackerProvider);
  }

  public static LanguageSettingAnalyticTracker newInstance(JiraUserEventTracker tracker) {
    return new LanguageSettingAnalyticTracker(tracker);
  }
}
