package com.atlassian.android.jira.core.features.issue.common.field.majorincident.data;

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
public final class MajorIncidentConfig_Factory implements Factory<MajorIncidentConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private MajorIncidentConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public MajorIncidentConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static MajorIncidentConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new MajorIncidentConfig_Factory(featureFlagClientProvider);
  }

  public static MajorIncidentConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new MajorIncidentConfig(featureFlagClient);
  }
}
