/*
 * Fills the delegate and tracker members of a ScreenRecordingErrorDialog instance. injectMembers
 * fetches one value from each provider when called and passes it to a static helper. The delegate
 * is assigned directly to the field, and the tracker goes through the dialog's setter. The static
 * helpers work without the providers for a caller that already has the values.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers instead of values, so each injection re-queries the bindings.
 */
public final class ScreenRecordingErrorDialog_MembersInjector implements MembersInjector<ScreenRecordingErrorDialog> {
  private final Provider<ScreenRecordingErrorDialog.Delegate> delegateProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public ScreenRecordingErrorDialog_MembersInjector(
      Provider<ScreenRecordingErrorDialog.Delegate> delegateProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.delegateProvider = delegateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ScreenRecordingErrorDialog> create(
      Provider<ScreenRecordingErrorDialog.Delegate> delegateProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new ScreenRecordingErrorDialog_MembersInjector(delegateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ScreenRecordingErrorDialog instance) {
    // Delegate first, tracker second; whether the same objects come back across calls depends on
    // each binding's scope.
    injectDelegate(instance, delegateProvider.get());
    injectSetTracker$base_prodRelease(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingErrorDialog.delegate")
  public static void injectDelegate(ScreenRecordingErrorDialog instance,
      ScreenRecordingErrorDialog.Delegate delegate) {
    // Direct assignment, which needs the delegate field to be non-private.
    instance.delegate = delegate;
  }

  public static void injectSetTracker$base_prodRelease(ScreenRecordingErrorDialog instance,
      JiraUserEventTracker tracker) {
    // Setter call, so anything the setter does also happens during injection.
    instance.setTracker$base_prodRelease(tracker);
  }
}
