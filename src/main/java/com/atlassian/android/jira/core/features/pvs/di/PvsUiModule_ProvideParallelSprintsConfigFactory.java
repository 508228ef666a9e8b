/*
 * Produces a ParallelSprintsConfig by handing the MobileFeatures from its provider to
 * PvsUiModule.provideParallelSprintsConfig. MobileFeatures is the only input, so the config can
 * differ only as that value differs.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import com.atlassian.jira.feature.project.impl.pvs.ui.ParallelSprintsConfig;
import com.atlassian.android.jira.core.features.config.MobileFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PvsUiModule_ProvideParallelSprintsConfigFactory implements Factory<ParallelSprintsConfig> {
  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public PvsUiModule_ProvideParallelSprintsConfigFactory(
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public ParallelSprintsConfig get() {
    // Resolves MobileFeatures afresh on each call and keeps nothing between calls.
    return provideParallelSprintsConfig(mobileFeaturesProvider.get());
  }

  public static PvsUiModule_ProvideParallelSprintsConfigFactory create(
      Provider<MobileFeatures> mobileFeaturesProvider) {
    return new PvsUiModule_ProvideParallelSprintsConfigFactory(mobileFeaturesProvider);
  }

  public static ParallelSprintsConfig provideParallelSprintsConfig(MobileFeatures mobileFeatures) {
    // A null config from the module fails here with NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.provideParallelSprintsConfig(mobileFeatures));
  }
}
