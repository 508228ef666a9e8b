/*
 * Builds GlanceFieldDisplay objects from four providers: an analytics tracker, the glance config,
 * a FragmentManager and an IssueExtensionFieldViewModel. Each get() call asks every provider for
 * one value and hands the four values to newInstance(), which calls the GlanceFieldDisplay
 * constructor in the same order. create() is the static entry that wraps the providers in a new
 * factory.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlancesConfig;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionFieldViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlanceFieldDisplay_Factory implements Factory<GlanceFieldDisplay> {
  /**
   * Supplies the JiraUserEventTracker that becomes the constructor's first argument.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<IssueGlancesConfig> issueGlancesConfigProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IssueExtensionFieldViewModel> viewModelProvider;

  public GlanceFieldDisplay_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueGlancesConfig> issueGlancesConfigProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueExtensionFieldViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.issueGlancesConfigProvider = issueGlancesConfigProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public GlanceFieldDisplay get() {
    // The providers are resolved on every call, in constructor-argument order, and nothing is
    // cached. If a provider returns new objects, each GlanceFieldDisplay gets its own instance of
    // that dependency.
    return newInstance(analyticsProvider.get(), issueGlancesConfigProvider.get(), fragmentManagerProvider.get(), viewModelProvider.get());
  }

  public static GlanceFieldDisplay_Factory create(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueGlancesConfig> issueGlancesConfigProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueExtensionFieldViewModel> viewModelProvider) {
    return new GlanceFieldDisplay_Factory(analyticsProvider, issueGlancesConfigProvider, fragmentManagerProvider, viewModelProvider);
  }

  public static GlanceFieldDisplay newInstance(JiraUserEventTracker analytics,
      IssueGlancesConfig issueGlancesConfig, FragmentManager fragmentManager,
      IssueExtensionFieldViewModel viewModel) {
    // Takes already-resolved values, so a display can be built without any providers, for example
    // from values held directly by the caller.
    return new GlanceFieldDisplay(analytics, issueGlancesConfig, fragmentManager, viewModel);
  }
}
