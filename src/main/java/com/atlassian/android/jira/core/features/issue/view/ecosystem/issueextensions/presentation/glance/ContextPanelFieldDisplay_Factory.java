/*
 * Builds ContextPanelFieldDisplay objects for Dagger from four providers: event tracker, issue
 * context-panels config, fragment manager and view model. The providers are fixed once, by the
 * constructor or by the static create method. Each get call pulls one value from each provider in
 * that order and builds a fresh display through newInstance. This mirrors the content-panel
 * factory, with the config as the only extra dependency.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContextPanelsConfig;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionFieldViewModel;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextPanelFieldDisplay_Factory implements Factory<ContextPanelFieldDisplay> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * Supplies the config passed as the second constructor argument; it is read again on every get
   * call, not once when the factory is built.
   */
  private final Provider<IssueContextPanelsConfig> issueContextPanelsConfigProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IssueExtensionFieldViewModel> viewModelProvider;

  public ContextPanelFieldDisplay_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueContextPanelsConfig> issueContextPanelsConfigProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueExtensionFieldViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.issueContextPanelsConfigProvider = issueContextPanelsConfigProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContextPanelFieldDisplay get() {
    // The argument order here must match newInstance's parameter order; all four types differ, so
    // a swap fails to compile rather than wiring the wrong object.
    return newInstance(analyticsProvider.get(), issueContextPanelsConfigProvider.get(), fragmentManagerProvider.get(), viewModelProvider.get());
  }

  /**
   * Static twin of the constructor, taking the four providers in the same order.
   */
  public static ContextPanelFieldDisplay_Factory create(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueContextPanelsConfig> issueContextPanelsConfigProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueExtensionFieldViewModel> viewModelProvider) {
    return new ContextPanelFieldDisplay_Factory(analyticsProvider, issueContextPanelsConfigProvider, fragmentManagerProvider, viewModelProvider);
  }

  /**
   * Builds the display directly from ready dependencies without touching any provider; get
   * delegates here, so a change to the constructor signature only needs updating in this one call.
   */
  public static ContextPanelFieldDisplay newInstance(JiraUserEventTracker analytics,
      IssueContextPanelsConfig issueContextPanelsConfig, FragmentManager fragmentManager,
      IssueExtensionFieldViewModel viewModel) {
    return new ContextPanelFieldDisplay(analytics, issueContextPanelsConfig, fragmentManager, viewModel);
  }
}
