/*
 * Creates InviteUserToProductBottomSheet instances whose tracker comes from injection while the
 * listener and view model are passed in by the caller at creation time. It implements no injection
 * interface itself; InviteUserToProductBottomSheet_Factory_Impl adapts it.
 */
package com.atlassian.android.jira.core.features.invite;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import javax.inject.Provider;

public final class InviteUserToProductBottomSheet_Factory {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public InviteUserToProductBottomSheet_Factory(
      Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public InviteUserToProductBottomSheet get(InviteUserToProductBottomSheet.InviteProductListener listener,
      InviteUserViewModelInterface viewModel) {
    // A new tracker lookup and a new sheet happen on every call; the caller's listener and
    // viewModel are passed through unchanged.
    return newInstance(trackerProvider.get(), listener, viewModel);
  }

  public static InviteUserToProductBottomSheet_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new InviteUserToProductBottomSheet_Factory(trackerProvider);
  }

  public static InviteUserToProductBottomSheet newInstance(JiraUserEventTracker tracker,
      InviteUserToProductBottomSheet.InviteProductListener listener, InviteUserViewModelInterface viewModel) {
    return new InviteUserToProductBottomSheet(tracker, listener, viewModel);
  }
}
