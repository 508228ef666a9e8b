/*
 * Each get asks the provider for MobileFeatures again and calls the module again, so this factory
 * holds no config of its own. The static create and provideGlancesConfig methods let callers build
 * the factory, or run the provision directly, without an existing instance.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlancesConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds IssueGlancesConfig from MobileFeatures via the module's provideGlancesConfig.
 */
public final class IssueModule_ProvideGlancesConfigFactory implements Factory<IssueGlancesConfig> {
  private final IssueModule module;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public IssueModule_ProvideGlancesConfigFactory(IssueModule module,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public IssueGlancesConfig get() {
    // MobileFeatures is resolved only when a config is requested, not when the factory is built.
    return provideGlancesConfig(module, mobileFeaturesProvider.get());
  }

  public static IssueModule_ProvideGlancesConfigFactory create(IssueModule module,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    return new IssueModule_ProvideGlancesConfigFactory(module, mobileFeaturesProvider);
  }

  public static IssueGlancesConfig provideGlancesConfig(IssueModule instance,
      MobileFeatures mobileFeatures) {
    // A null from the module method fails here at once with a NullPointerException instead of
    // reaching consumers as a null config.
    return Preconditions.checkNotNullFromProvides(instance.provideGlancesConfig(mobileFeatures));
  }
}
