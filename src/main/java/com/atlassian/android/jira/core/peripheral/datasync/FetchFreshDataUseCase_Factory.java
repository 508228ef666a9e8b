/*
 * Supplies FetchFreshDataUseCase objects by pairing a WorkManager provider with a
 * FeatureFlagClient provider. The providers are only stored at construction. get() resolves both
 * and builds a new use case on every call, and newInstance does the same from values the caller
 * already holds.
 */
package com.atlassian.android.jira.core.peripheral.datasync;

import androidx.work.WorkManager;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFreshDataUseCase_Factory implements Factory<FetchFreshDataUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public FetchFreshDataUseCase_Factory(Provider<WorkManager> workManagerProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.workManagerProvider = workManagerProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public FetchFreshDataUseCase get() {
    // WorkManager is resolved before FeatureFlagClient, following argument order.
    return newInstance(workManagerProvider.get(), featureFlagClientProvider.get());
  }

  public static FetchFreshDataUseCase_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new FetchFreshDataUseCase_Factory(workManagerProvider, featureFlagClientProvider);
  }

  public static FetchFreshDataUseCase newInstance(WorkManager workManager,
      FeatureFlagClient featureFlagClient) {
    return new FetchFreshDataUseCase(workManager, featureFlagClient);
  }
}
