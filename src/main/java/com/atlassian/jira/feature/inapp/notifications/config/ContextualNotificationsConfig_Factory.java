package com.atlassian.jira.feature.inapp.notifications.config;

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
public final class ContextualNotificationsConfig_Factory implements Factory<ContextualNotificationsConfig> {
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private ContextualNotificationsConfig_Factory(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public ContextualNotificationsConfig get() {
    return newInstance(featureFlagClientProvider.get());
  }

  public static ContextualNotificationsConfig_Factory create(
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new ContextualNotificationsConfig_Factory(featureFlagClientProvider);
  }

  public static ContextualNotificationsConfig newInstance(FeatureFlagClient featureFlagClient) {
    return new ContextualNotificationsConfig(featureFlagClient);
  }
}
