/*
 * Creates IssueSearchFilterPickerTracker objects around a JiraUserEventTracker. The factory holds
 * only the tracker provider, and get resolves it at call time and passes it to newInstance. Each
 * call therefore yields a new wrapper, and whether the underlying tracker is shared depends on
 * that provider.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} can be used to create instances of {@link IssueSearchFilterPickerTracker}.
 */
public final class IssueSearchFilterPickerTracker_Factory implements Factory<IssueSearchFilterPickerTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public IssueSearchFilterPickerTracker_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IssueSearchFilterPickerTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static IssueSearchFilterPickerTracker_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new IssueSearchFilterPickerTracker_Factory(trackerProvider);
  }

  public static IssueSearchFilterPickerTracker newInstance(JiraUserEventTracker tracker) {
    return new IssueSearchFilterPickerTracker(tracker);
  }
}
