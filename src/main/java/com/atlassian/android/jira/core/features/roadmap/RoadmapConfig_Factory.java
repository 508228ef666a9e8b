package com.atlassian.android.jira.core.features.roadmap;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient")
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
public final class RoadmapConfig_Factory implements Factory<RoadmapConfig> {
  private final Provider<FeatureFlagClient> clientProvider;

  private RoadmapConfig_Factory(Provider<FeatureFlagClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public RoadmapConfig get() {
    return newInstance(clientProvider.get());
  }

  public static RoadmapConfig_Factory create(Provider<FeatureFlagClient> clientProvider) {
    return new RoadmapConfig_Factory(clientProvider);
  }

  public static RoadmapConfig newInstance(FeatureFlagClient client) {
    return new RoadmapConfig(client);
  }
}
