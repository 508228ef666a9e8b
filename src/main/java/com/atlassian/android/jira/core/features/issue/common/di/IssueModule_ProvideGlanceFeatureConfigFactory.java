/*
 * Dagger factory that passes MobileFeatures, fetched from its provider on every get() call, to
 * IssueModule.provideGlanceFeatureConfig. It returns the resulting GlanceFeatureConfig without
 * caching it. checkNotNullFromProvides throws a NullPointerException if the module method returns
 * null, and the static method offers the same path without providers.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceFeatureConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideGlanceFeatureConfigFactory
    implements Factory<GlanceFeatureConfig> {
  private final IssueModule module;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public IssueModule_ProvideGlanceFeatureConfigFactory(
      IssueModule module, Provider<MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public GlanceFeatureConfig get() {
    return provideGlanceFeatureConfig(module, mobileFeaturesProvider.get());
  }

  /**
   * Stores the provider unresolved; MobileFeatures is first requested when get() runs.
   */
  public static IssueModule_ProvideGlanceFeatureConfigFactory create(
      IssueModule module, Provider<MobileFeatures> mobileFeaturesProvider) {
    return new IssueModule_ProvideGlanceFeatureConfigFactory(module, mobileFeaturesProvider);
  }

  public static GlanceFeatureConfig provideGlanceFeatureConfig(
      IssueModule instance, MobileFeatures mobileFeatures) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlanceFeatureConfig(mobileFeatures));
  }
}
