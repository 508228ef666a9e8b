/*
 * Fills the injectable fields of an IssueExtensionPanelFragment after the fragment has been
 * created. Four providers are captured at construction, and injectMembers then writes each one
 * into the fragment through one static setter per field. Two fields receive the providers
 * themselves, so the fragment decides when to obtain its panel view model and the issue view
 * model. The error delegate and the analytics tracker are resolved at once and stored as values.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.issue.view.ViewIssueViewModel;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueExtensionPanelFragment_MembersInjector implements MembersInjector<IssueExtensionPanelFragment> {
  private final Provider<IssueExtensionPanelViewModel> viewModelProvider;

  private final Provider<ViewIssueViewModel> viewIssueViewModelProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IssueExtensionPanelFragment_MembersInjector(
      Provider<IssueExtensionPanelViewModel> viewModelProvider,
      Provider<ViewIssueViewModel> viewIssueViewModelProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.viewIssueViewModelProvider = viewIssueViewModelProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns the interface type rather than the concrete injector, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<IssueExtensionPanelFragment> create(
      Provider<IssueExtensionPanelViewModel> viewModelProvider,
      Provider<ViewIssueViewModel> viewIssueViewModelProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IssueExtensionPanelFragment_MembersInjector(viewModelProvider, viewIssueViewModelProvider, errorDelegateProvider, analyticsProvider);
  }

  /**
   * The instance must be non-null, because every setter dereferences it. Calling this again
   * overwrites all four fields, and the error delegate and tracker are looked up again.
   */
  @Override
  public void injectMembers(IssueExtensionPanelFragment instance) {
    // Passes the provider itself, not provider.get(), so no view model is created during
    // injection.
    injectViewModelProvider(instance, viewModelProvider);
    injectViewIssueViewModelProvider(instance, viewIssueViewModelProvider);
    // Unlike the two lines above, these resolve their providers now, so the fragment stores
    // concrete objects.
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the fully qualified target field. Each setter assigns the field directly,
   * so that field must be accessible from this package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment.viewModelProvider")
  public static void injectViewModelProvider(IssueExtensionPanelFragment instance,
      Provider<IssueExtensionPanelViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment.viewIssueViewModelProvider")
  public static void injectViewIssueViewModelProvider(IssueExtensionPanelFragment instance,
      Provider<ViewIssueViewModel> viewIssueViewModelProvider) {
    instance.viewIssueViewModelProvider = viewIssueViewModelProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment.errorDelegate")
  public static void injectErrorDelegate(IssueExtensionPanelFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment.analytics")
  public static void injectAnalytics(IssueExtensionPanelFragment instance,
      JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }
}
