package com.atlassian.android.jira.core.features.issue.common.field.majorincident.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.data.MajorIncidentConfig;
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
public final class MajorIncidentsFieldDisplay_Factory implements Factory<MajorIncidentsFieldDisplay> {
  private final Provider<MajorIncidentConfig> majorIncidentConfigProvider;

  private final Provider<JiraUserEventTracker> analyticProvider;

  private MajorIncidentsFieldDisplay_Factory(
      Provider<MajorIncidentConfig> majorIncidentConfigProvider,
      Provider<JiraUserEventTracker> analyticProvider) {
    this.majorIncidentConfigProvider = majorIncidentConfigProvider;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public MajorIncidentsFieldDisplay get() {
    return newInstance(majorIncidentConfigProvider.get(), analyticProvider.get());
  }

  public static MajorIncidentsFieldDisplay_Factory create(
      Provider<MajorIncidentConfig> majorIncidentConfigProvider,
      Provider<JiraUserEventTracker> analyticProvider) {
    return new MajorIncidentsFieldDisplay_Factory(majorIncidentConfigProvider, analyticProvider);
  }

  public static MajorIncidentsFieldDisplay newInstance(MajorIncidentConfig majorIncidentConfig,
      JiraUserEventTracker analytic) {
    return new MajorIncidentsFieldDisplay(majorIncidentConfig, analytic);
  }
}
