/*
 * Supplies FloatingScreenRecordingUi to Dagger from a Context, the user event tracker and the
 * Account. Each get() call queries the three providers in that order and constructs a new floating
 * UI through newInstance(). create() only captures the providers, and newInstance() builds the UI
 * directly from values the caller already holds.
 */
package com.atlassian.android.jira.core.features.screenrecorder.ui;

import android.content.Context;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloatingScreenRecordingUi_Factory implements Factory<FloatingScreenRecordingUi> {
  private final Provider<Context> contextProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<Account> accountProvider;

  public FloatingScreenRecordingUi_Factory(Provider<Context> contextProvider,
      Provider<JiraUserEventTracker> trackerProvider, Provider<Account> accountProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public FloatingScreenRecordingUi get() {
    // A failure in any provider stops construction before the later providers are queried.
    return newInstance(contextProvider.get(), trackerProvider.get(), accountProvider.get());
  }

  public static FloatingScreenRecordingUi_Factory create(Provider<Context> contextProvider,
      Provider<JiraUserEventTracker> trackerProvider, Provider<Account> accountProvider) {
    return new FloatingScreenRecordingUi_Factory(contextProvider, trackerProvider, accountProvider);
  }

  public static FloatingScreenRecordingUi newInstance(Context context, JiraUserEventTracker tracker,
      Account account) {
    return new FloatingScreenRecordingUi(context, tracker, account);
  }
}
