/*
 * Exposes DefaultIssueExtensionsConfig as an IssueExtensionsConfig. get() resolves the
 * implementation and passes it to the bind method of the IssueModule instance supplied at
 * construction, then null-checks the result. The static create and bindIssueExtensionsConfig
 * methods build the factory or run the binding directly.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.DefaultIssueExtensionsConfig;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_BindIssueExtensionsConfigFactory implements Factory<IssueExtensionsConfig> {
  private final IssueModule module;

  /**
   * Resolved inside get() only, so constructing this factory creates no config.
   */
  private final Provider<DefaultIssueExtensionsConfig> implProvider;

  public IssueModule_BindIssueExtensionsConfigFactory(IssueModule module,
      Provider<DefaultIssueExtensionsConfig> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueExtensionsConfig get() {
    // No caching happens here; each call resolves the implementation and calls the module method
    // again.
    return bindIssueExtensionsConfig(module, implProvider.get());
  }

  public static IssueModule_BindIssueExtensionsConfigFactory create(IssueModule module,
      Provider<DefaultIssueExtensionsConfig> implProvider) {
    return new IssueModule_BindIssueExtensionsConfigFactory(module, implProvider);
  }

  public static IssueExtensionsConfig bindIssueExtensionsConfig(IssueModule instance,
      DefaultIssueExtensionsConfig impl) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindIssueExtensionsConfig(impl));
  }
}
