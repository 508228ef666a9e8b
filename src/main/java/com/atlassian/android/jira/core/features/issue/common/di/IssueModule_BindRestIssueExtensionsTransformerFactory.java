/*
 * Supplies the RestIssueExtensionsTransformer chosen by IssueModule. get() resolves five inputs:
 * the default, no-glances and no-content-panels transformers, the IssueExtensionsConfig and
 * MobileFeatures. It hands them to the bind method of the module instance supplied at
 * construction. The module method decides what to return from these inputs, and a null result is
 * rejected. The static helpers build the factory or run that decision with values already held.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.issue.common.data.remote.DefaultRestIssueExtensionsTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.remote.NoContentPanelsRestIssueExtensionsTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.remote.NoGlancesRestIssueExtensionsTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueExtensionsTransformer;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindRestIssueExtensionsTransformerFactory implements Factory<RestIssueExtensionsTransformer> {
  /**
   * Module instance on which the provision method runs; it must be supplied by the creator of this
   * factory.
   */
  private final IssueModule module;

  /**
   * The three transformer providers are separate inputs, so each kind can be built by its own
   * provider.
   */
  private final Provider<DefaultRestIssueExtensionsTransformer> defaultTransformerProvider;

  private final Provider<NoGlancesRestIssueExtensionsTransformer> noGlancesProvider;

  private final Provider<NoContentPanelsRestIssueExtensionsTransformer> noContentPanelsProvider;

  /**
   * The config and feature providers are passed through with the transformers, so the module
   * method can use them when it chooses its return value.
   */
  private final Provider<IssueExtensionsConfig> issueExtensionsConfigProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public IssueModule_BindRestIssueExtensionsTransformerFactory(IssueModule module,
      Provider<DefaultRestIssueExtensionsTransformer> defaultTransformerProvider,
      Provider<NoGlancesRestIssueExtensionsTransformer> noGlancesProvider,
      Provider<NoContentPanelsRestIssueExtensionsTransformer> noContentPanelsProvider,
      Provider<IssueExtensionsConfig> issueExtensionsConfigProvider,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.defaultTransformerProvider = defaultTransformerProvider;
    this.noGlancesProvider = noGlancesProvider;
    this.noContentPanelsProvider = noContentPanelsProvider;
    this.issueExtensionsConfigProvider = issueExtensionsConfigProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public RestIssueExtensionsTransformer get() {
    // Every input is resolved before the module method runs, left to right. Each of the three
    // transformers and both the config and feature objects must therefore be obtainable for get()
    // to succeed, whichever value the module method returns.
    return bindRestIssueExtensionsTransformer(module, defaultTransformerProvider.get(), noGlancesProvider.get(), noContentPanelsProvider.get(), issueExtensionsConfigProvider.get(), mobileFeaturesProvider.get());
  }

  public static IssueModule_BindRestIssueExtensionsTransformerFactory create(IssueModule module,
      Provider<DefaultRestIssueExtensionsTransformer> defaultTransformerProvider,
      Provider<NoGlancesRestIssueExtensionsTransformer> noGlancesProvider,
      Provider<NoContentPanelsRestIssueExtensionsTransformer> noContentPanelsProvider,
      Provider<IssueExtensionsConfig> issueExtensionsConfigProvider,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    // Stores the six arguments unchanged; nothing is resolved until get() is called.
    return new IssueModule_BindRestIssueExtensionsTransformerFactory(module, defaultTransformerProvider, noGlancesProvider, noContentPanelsProvider, issueExtensionsConfigProvider, mobileFeaturesProvider);
  }

  public static RestIssueExtensionsTransformer bindRestIssueExtensionsTransformer(
      IssueModule instance, DefaultRestIssueExtensionsTransformer defaultTransformer,
      NoGlancesRestIssueExtensionsTransformer noGlances,
      NoContentPanelsRestIssueExtensionsTransformer noContentPanels,
      IssueExtensionsConfig issueExtensionsConfig, MobileFeatures mobileFeatures) {
    // The module method's result goes through checkNotNullFromProvides, so a null return throws a
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindRestIssueExtensionsTransformer(defaultTransformer, noGlances, noContentPanels, issueExtensionsConfig, mobileFeatures));
  }
}
