/*
 * Supplies NotificationScreenRecordingUi to Dagger from a Service, the user event tracker and the
 * Account. It follows the same pattern as the floating-UI factory, except that it needs a Service
 * rather than a plain Context, so Dagger can supply it only where a Service is bound. get()
 * resolves the three providers in order and constructs a new UI through newInstance().
 */
package com.atlassian.android.jira.core.features.screenrecorder.ui;

import android.app.Service;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationScreenRecordingUi_Factory implements Factory<NotificationScreenRecordingUi> {
  private final Provider<Service> serviceProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<Account> accountProvider;

  public NotificationScreenRecordingUi_Factory(Provider<Service> serviceProvider,
      Provider<JiraUserEventTracker> trackerProvider, Provider<Account> accountProvider) {
    this.serviceProvider = serviceProvider;
    this.trackerProvider = trackerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NotificationScreenRecordingUi get() {
    // Each call resolves the service, tracker and account afresh and passes them to a new
    // notification UI.
    return newInstance(serviceProvider.get(), trackerProvider.get(), accountProvider.get());
  }

  public static NotificationScreenRecordingUi_Factory create(Provider<Service> serviceProvider,
      Provider<JiraUserEventTracker> trackerProvider, Provider<Account> accountProvider) {
    return new NotificationScreenRecordingUi_Factory(serviceProvider, trackerProvider, accountProvider);
  }

  public static NotificationScreenRecordingUi newInstance(Service service,
      JiraUserEventTracker tracker, Account account) {
    return new NotificationScreenRecordingUi(service, tracker, account);
  }
}
