/*
 * Dagger factory that gets MobileFeatures from its provider on each get() call. It passes them to
 * IssueModule.provideDevelopmentSummaryFeatureConfig and returns the config. No result is cached
 * here, and checkNotNullFromProvides throws a NullPointerException if the module returns null. The
 * static method gives the same result from a MobileFeatures value supplied directly.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummaryFeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideDevelopmentSummaryFeatureConfigFactory
    implements Factory<DevelopmentSummaryFeatureConfig> {
  private final IssueModule module;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public IssueModule_ProvideDevelopmentSummaryFeatureConfigFactory(
      IssueModule module, Provider<MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public DevelopmentSummaryFeatureConfig get() {
    return provideDevelopmentSummaryFeatureConfig(module, mobileFeaturesProvider.get());
  }

  public static IssueModule_ProvideDevelopmentSummaryFeatureConfigFactory create(
      IssueModule module, Provider<MobileFeatures> mobileFeaturesProvider) {
    return new IssueModule_ProvideDevelopmentSummaryFeatureConfigFactory(module, mobileFeaturesProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds the module and
   * features.
   */
  public static DevelopmentSummaryFeatureConfig provideDevelopmentSummaryFeatureConfig(
      IssueModule instance, MobileFeatures mobileFeatures) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevelopmentSummaryFeatureConfig(mobileFeatures));
  }
}
