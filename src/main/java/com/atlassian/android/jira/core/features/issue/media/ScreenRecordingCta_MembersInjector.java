/*
 * Hands a JiraUserEventTracker to an existing ScreenRecordingCta instance through its inject
 * method, with the tracker taken from the provider on each injection.
 */
package com.atlassian.android.jira.core.features.issue.media;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenRecordingCta_MembersInjector implements MembersInjector<ScreenRecordingCta> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public ScreenRecordingCta_MembersInjector(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ScreenRecordingCta> create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new ScreenRecordingCta_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ScreenRecordingCta instance) {
    injectInject(instance, trackerProvider.get());
  }

  /**
   * Calls the instance's inject method instead of writing a field, so any work inject does with
   * the tracker runs at this point; no null check is made.
   */
  public static void injectInject(ScreenRecordingCta instance, JiraUserEventTracker tracker) {
    instance.inject(tracker);
  }
}
