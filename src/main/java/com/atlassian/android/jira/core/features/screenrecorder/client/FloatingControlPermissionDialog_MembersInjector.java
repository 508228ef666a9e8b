/*
 * Fills the injectable members of a FloatingControlPermissionDialog instance that Dagger did not
 * construct itself. injectMembers pulls one value from each provider at call time and hands it to
 * the static helpers. The delegate is written straight into the field, while the tracker goes
 * through the dialog's setter. A component that already holds the values can call the static
 * helpers directly and skip the providers.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call asks the bindings again.
 */
public final class FloatingControlPermissionDialog_MembersInjector implements MembersInjector<FloatingControlPermissionDialog> {
  private final Provider<FloatingControlPermissionDialog.Delegate> delegateProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public FloatingControlPermissionDialog_MembersInjector(
      Provider<FloatingControlPermissionDialog.Delegate> delegateProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.delegateProvider = delegateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FloatingControlPermissionDialog> create(
      Provider<FloatingControlPermissionDialog.Delegate> delegateProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new FloatingControlPermissionDialog_MembersInjector(delegateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(FloatingControlPermissionDialog instance) {
    // The delegate is set first, then the tracker; a scoped binding returns a shared object here
    // and an unscoped one returns a new object each call.
    injectDelegate(instance, delegateProvider.get());
    injectSetTracker$base_prodRelease(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.client.FloatingControlPermissionDialog.delegate")
  public static void injectDelegate(FloatingControlPermissionDialog instance,
      FloatingControlPermissionDialog.Delegate delegate) {
    // A plain field write from another class, so the field cannot be private.
    instance.delegate = delegate;
  }

  public static void injectSetTracker$base_prodRelease(FloatingControlPermissionDialog instance,
      JiraUserEventTracker tracker) {
    // Goes through the setter, so any logic in setTracker$base_prodRelease runs during injection.
    instance.setTracker$base_prodRelease(tracker);
  }
}
