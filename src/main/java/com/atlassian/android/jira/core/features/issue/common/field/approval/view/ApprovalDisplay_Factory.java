/*
 * Builds ApprovalDisplay objects for Dagger from a status binder, a JiraUserEventTracker, a
 * FragmentManager, a GetIssueId and a source of view models. get() resolves the first four
 * providers at once but passes the ApprovalDisplayViewModel Provider through unresolved. The
 * display therefore decides when, and how often, to obtain a view model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.view;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalDisplay_Factory implements Factory<ApprovalDisplay> {
  private final Provider<ApprovalStatusBinder> approvalStatusBinderProvider;

  private final Provider<JiraUserEventTracker> analyticProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  private final Provider<ApprovalDisplayViewModel> viewModelProvider;

  public ApprovalDisplay_Factory(Provider<ApprovalStatusBinder> approvalStatusBinderProvider,
      Provider<JiraUserEventTracker> analyticProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<GetIssueId> getIssueIdProvider,
      Provider<ApprovalDisplayViewModel> viewModelProvider) {
    this.approvalStatusBinderProvider = approvalStatusBinderProvider;
    this.analyticProvider = analyticProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.getIssueIdProvider = getIssueIdProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ApprovalDisplay get() {
    // viewModelProvider is passed without get(). Calling get() here would create a view model as
    // soon as the display is built and tie the display to that one instance; passing the Provider
    // leaves that step to ApprovalDisplay.
    return newInstance(approvalStatusBinderProvider.get(), analyticProvider.get(), fragmentManagerProvider.get(), getIssueIdProvider.get(), viewModelProvider);
  }

  public static ApprovalDisplay_Factory create(
      Provider<ApprovalStatusBinder> approvalStatusBinderProvider,
      Provider<JiraUserEventTracker> analyticProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<GetIssueId> getIssueIdProvider,
      Provider<ApprovalDisplayViewModel> viewModelProvider) {
    return new ApprovalDisplay_Factory(approvalStatusBinderProvider, analyticProvider, fragmentManagerProvider, getIssueIdProvider, viewModelProvider);
  }

  /**
   * newInstance keeps the same split: its last parameter is a Provider, not an
   * ApprovalDisplayViewModel, so callers outside Dagger must also supply a Provider.
   */
  public static ApprovalDisplay newInstance(ApprovalStatusBinder approvalStatusBinder,
      JiraUserEventTracker analytic, FragmentManager fragmentManager, GetIssueId getIssueId,
      Provider<ApprovalDisplayViewModel> viewModelProvider) {
    return new ApprovalDisplay(approvalStatusBinder, analytic, fragmentManager, getIssueId, viewModelProvider);
  }
}
