/*
 * Supplies a UseNewUploaderFlag to Dagger by passing a FeatureFlagClient, fetched from its
 * provider on each request, to the media module's provider method.
 */
package com.atlassian.android.jira.core.features.issue.media;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideUseNewUploaderFlagFactory implements Factory<UseNewUploaderFlag> {
  private final MediaModule module;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public MediaModule_ProvideUseNewUploaderFlagFactory(MediaModule module,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.module = module;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  /**
   * The feature flag client is fetched on every call, and the module method runs again each time.
   */
  @Override
  public UseNewUploaderFlag get() {
    return provideUseNewUploaderFlag(module, featureFlagClientProvider.get());
  }

  public static MediaModule_ProvideUseNewUploaderFlagFactory create(MediaModule module,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new MediaModule_ProvideUseNewUploaderFlagFactory(module, featureFlagClientProvider);
  }

  public static UseNewUploaderFlag provideUseNewUploaderFlag(MediaModule instance,
      FeatureFlagClient featureFlagClient) {
    // A null result from the module throws a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUseNewUploaderFlag(featureFlagClient));
  }
}
