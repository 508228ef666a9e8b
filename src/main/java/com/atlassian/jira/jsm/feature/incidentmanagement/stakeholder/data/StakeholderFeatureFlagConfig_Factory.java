package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data;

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
public final class StakeholderFeatureFlagConfig_Factory implements Factory<StakeholderFeatureFlagConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private StakeholderFeatureFlagConfig_Factory(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public StakeholderFeatureFlagConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static StakeholderFeatureFlagConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new StakeholderFeatureFlagConfig_Factory(featureFlagClientProvider);
  }

  public static StakeholderFeatureFlagConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new StakeholderFeatureFlagConfig(featureFlagClient);
  }
}
