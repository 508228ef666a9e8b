/*
 * Supplies DefaultScreenRecordingUi to Dagger by combining a notification UI, a floating UI and
 * the RecordingParams. get() resolves the three providers in that order and passes them to
 * newInstance(). The notification and floating UI objects therefore come from their own bindings
 * before the default UI exists. create() stores the providers without resolving any of them.
 */
package com.atlassian.android.jira.core.features.screenrecorder.ui;

import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScreenRecordingUi_Factory implements Factory<DefaultScreenRecordingUi> {
  private final Provider<NotificationScreenRecordingUi> notificationProvider;

  private final Provider<FloatingScreenRecordingUi> floatingProvider;

  private final Provider<RecordingParams> recordingParamsProvider;

  public DefaultScreenRecordingUi_Factory(
      Provider<NotificationScreenRecordingUi> notificationProvider,
      Provider<FloatingScreenRecordingUi> floatingProvider,
      Provider<RecordingParams> recordingParamsProvider) {
    this.notificationProvider = notificationProvider;
    this.floatingProvider = floatingProvider;
    this.recordingParamsProvider = recordingParamsProvider;
  }

  @Override
  public DefaultScreenRecordingUi get() {
    // All three providers are resolved on every get() call, so both UI variants are always
    // obtained, whatever the default UI later does with them.
    return newInstance(notificationProvider.get(), floatingProvider.get(), recordingParamsProvider.get());
  }

  public static DefaultScreenRecordingUi_Factory create(
      Provider<NotificationScreenRecordingUi> notificationProvider,
      Provider<FloatingScreenRecordingUi> floatingProvider,
      Provider<RecordingParams> recordingParamsProvider) {
    return new DefaultScreenRecordingUi_Factory(notificationProvider, floatingProvider, recordingParamsProvider);
  }

  public static DefaultScreenRecordingUi newInstance(NotificationScreenRecordingUi notification,
      FloatingScreenRecordingUi floating, RecordingParams recordingParams) {
    return new DefaultScreenRecordingUi(notification, floating, recordingParams);
  }
}
