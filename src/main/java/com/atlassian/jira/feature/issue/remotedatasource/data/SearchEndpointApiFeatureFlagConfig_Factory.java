package com.atlassian.jira.feature.issue.remotedatasource.data;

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
public final class SearchEndpointApiFeatureFlagConfig_Factory implements Factory<SearchEndpointApiFeatureFlagConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  private SearchEndpointApiFeatureFlagConfig_Factory(
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public SearchEndpointApiFeatureFlagConfig get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static SearchEndpointApiFeatureFlagConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new SearchEndpointApiFeatureFlagConfig_Factory(experimentsClientProvider);
  }

  public static SearchEndpointApiFeatureFlagConfig newInstance(
      ExperimentsClient experimentsClient) {
    return new SearchEndpointApiFeatureFlagConfig(experimentsClient);
  }
}
