/*
 * Supplies DefaultTaskManager to Dagger from the system ActivityManager and the RecordingParams,
 * both held as providers until get() is called. get() resolves them in that order and hands them
 * to newInstance(), which constructs a new task manager each time. create() is the static way to
 * build the factory itself.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service;

import android.app.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTaskManager_Factory implements Factory<DefaultTaskManager> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<RecordingParams> recordingParamsProvider;

  public DefaultTaskManager_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<RecordingParams> recordingParamsProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.recordingParamsProvider = recordingParamsProvider;
  }

  @Override
  public DefaultTaskManager get() {
    return newInstance(activityManagerProvider.get(), recordingParamsProvider.get());
  }

  public static DefaultTaskManager_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<RecordingParams> recordingParamsProvider) {
    return new DefaultTaskManager_Factory(activityManagerProvider, recordingParamsProvider);
  }

  public static DefaultTaskManager newInstance(ActivityManager activityManager,
      RecordingParams recordingParams) {
    // No lookup happens here, so a caller that already holds both values can construct a task
    // manager without any providers.
    return new DefaultTaskManager(activityManager, recordingParams);
  }
}
