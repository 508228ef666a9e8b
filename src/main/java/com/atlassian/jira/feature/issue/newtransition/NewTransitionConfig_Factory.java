package com.atlassian.jira.feature.issue.newtransition;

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
public final class NewTransitionConfig_Factory implements Factory<NewTransitionConfig> {
  private final Provider<ExperimentsClient> experimentsClientProvider;

  private NewTransitionConfig_Factory(Provider<ExperimentsClient> experimentsClientProvider) {
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public NewTransitionConfig get() {
    return newInstance(experimentsClientProvider.get());
  }

  public static NewTransitionConfig_Factory create(
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new NewTransitionConfig_Factory(experimentsClientProvider);
  }

  public static NewTransitionConfig newInstance(ExperimentsClient experimentsClient) {
    return new NewTransitionConfig(experimentsClient);
  }
}
