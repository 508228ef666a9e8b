package com.atlassian.jira.feature.backlog.impl.presentation.filter;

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
public final class IssueSearchJqlDiscoverabilityExperimentConfig_Factory implements Factory<IssueSearchJqlDiscoverabilityExperimentConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  private IssueSearchJqlDiscoverabilityExperimentConfig_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public IssueSearchJqlDiscoverabilityExperimentConfig get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static IssueSearchJqlDiscoverabilityExperimentConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new IssueSearchJqlDiscoverabilityExperimentConfig_Factory(experimentsClientProvider);
  }

  public static IssueSearchJqlDiscoverabilityExperimentConfig newInstance(
      ExperimentsClient experimentsClient) {
    return new IssueSearchJqlDiscoverabilityExperimentConfig(experimentsClient);
  }
}
