/*
 * Builds the issue context panels configuration from the mobile feature settings by way of the
 * module's provideIssueGlancesConfig method. get resolves MobileFeatures from its provider and
 * passes it on, and the result goes through a null check before being returned.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContextPanelsConfig;
import com.atlassian.android.jira.core.features.config.MobileFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueGlancesConfigFactory implements Factory<IssueContextPanelsConfig> {
  private final IssueModule module;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public IssueModule_ProvideIssueGlancesConfigFactory(IssueModule module,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public IssueContextPanelsConfig get() {
    // MobileFeatures is resolved per call, so each get gives the module whatever the provider
    // returns at that moment.
    return provideIssueGlancesConfig(module, mobileFeaturesProvider.get());
  }

  public static IssueModule_ProvideIssueGlancesConfigFactory create(IssueModule module,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    return new IssueModule_ProvideIssueGlancesConfigFactory(module, mobileFeaturesProvider);
  }

  public static IssueContextPanelsConfig provideIssueGlancesConfig(IssueModule instance,
      MobileFeatures mobileFeatures) {
    // A null config from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueGlancesConfig(mobileFeatures));
  }
}
