/*
 * Builds ContentPanelFieldDisplay objects for Dagger. The constructor or the static create method
 * stores three providers: event tracker, fragment manager and view model. Each call to get asks
 * every provider for a value and passes the three to the display's constructor through
 * newInstance. The factory keeps no other state and returns a new display on every call.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionFieldViewModel;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPanelFieldDisplay_Factory implements Factory<ContentPanelFieldDisplay> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<IssueExtensionFieldViewModel> viewModelProvider;

  public ContentPanelFieldDisplay_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueExtensionFieldViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentPanelFieldDisplay get() {
    // Providers are asked in constructor-argument order on each call, so any sharing of the
    // tracker or view model between displays depends on how those providers are scoped, not on
    // this class.
    return newInstance(analyticsProvider.get(), fragmentManagerProvider.get(), viewModelProvider.get());
  }

  /**
   * Same as calling the constructor, so wiring code can obtain the factory without calling new.
   */
  public static ContentPanelFieldDisplay_Factory create(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IssueExtensionFieldViewModel> viewModelProvider) {
    return new ContentPanelFieldDisplay_Factory(analyticsProvider, fragmentManagerProvider, viewModelProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers; get also goes
   * through here, so both paths build the display the same way.
   */
  public static ContentPanelFieldDisplay newInstance(JiraUserEventTracker analytics,
      FragmentManager fragmentManager, IssueExtensionFieldViewModel viewModel) {
    return new ContentPanelFieldDisplay(analytics, fragmentManager, viewModel);
  }
}
