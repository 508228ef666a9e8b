package com.atlassian.jira.jwm;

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
public final class JwmFeatureFlagsConfig_Factory implements Factory<JwmFeatureFlagsConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private JwmFeatureFlagsConfig_Factory(Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public JwmFeatureFlagsConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static JwmFeatureFlagsConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new JwmFeatureFlagsConfig_Factory(featureFlagClientProvider);
  }

  public static JwmFeatureFlagsConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new JwmFeatureFlagsConfig(featureFlagClient);
  }
}
