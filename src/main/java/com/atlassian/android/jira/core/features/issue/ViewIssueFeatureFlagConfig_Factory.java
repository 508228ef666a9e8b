package com.atlassian.android.jira.core.features.issue;

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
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
public final class ViewIssueFeatureFlagConfig_Factory implements Factory<ViewIssueFeatureFlagConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  private ViewIssueFeatureFlagConfig_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public ViewIssueFeatureFlagConfig get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static ViewIssueFeatureFlagConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new ViewIssueFeatureFlagConfig_Factory(experimentsClientProvider);
  }

  public static ViewIssueFeatureFlagConfig newInstance(ExperimentsClient experimentsClient) {
    return new ViewIssueFeatureFlagConfig(experimentsClient);
  }
}
