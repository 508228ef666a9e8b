/*
 * Injects the one member of a RecordingPreviewActivity, its event tracker, by asking the provider
 * on each injectMembers call and passing the result to the dialog-style static setter helper.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingPreviewActivity_MembersInjector implements MembersInjector<RecordingPreviewActivity> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public RecordingPreviewActivity_MembersInjector(
      Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RecordingPreviewActivity> create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new RecordingPreviewActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RecordingPreviewActivity instance) {
    // The tracker is fetched from the provider at injection time, not when this injector is
    // created.
    injectSetTracker$base_prodRelease(instance, trackerProvider.get());
  }

  public static void injectSetTracker$base_prodRelease(RecordingPreviewActivity instance,
      JiraUserEventTracker tracker) {
    // Uses the activity's setter rather than a field write, so that setter's logic runs on
    // injection.
    instance.setTracker$base_prodRelease(tracker);
  }
}
