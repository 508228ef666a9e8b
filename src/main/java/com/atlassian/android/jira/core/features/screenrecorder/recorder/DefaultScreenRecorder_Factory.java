/*
 * Builds DefaultScreenRecorder objects for Dagger by taking four dependencies from providers and
 * passing them to the recorder's constructor. The factory holds only the providers, so nothing is
 * resolved until get() runs. Each get() call asks every provider again and constructs a fresh
 * recorder. create() is the static entry that wires the providers in. newInstance() lets a caller
 * that already holds the four values build a recorder directly, with no providers involved.
 */
package com.atlassian.android.jira.core.features.screenrecorder.recorder;

import android.media.projection.MediaProjectionManager;
import android.view.WindowManager;

import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultScreenRecorder_Factory implements Factory<DefaultScreenRecorder> {
  private final Provider<RecordingParams> recordingParamsProvider;

  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<MediaProjectionManager> mediaProjectionManagerProvider;

  private final Provider<ScreenRecorder.OnErrorListener> onErrorListenerProvider;

  public DefaultScreenRecorder_Factory(Provider<RecordingParams> recordingParamsProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<ScreenRecorder.OnErrorListener> onErrorListenerProvider) {
    this.recordingParamsProvider = recordingParamsProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.mediaProjectionManagerProvider = mediaProjectionManagerProvider;
    this.onErrorListenerProvider = onErrorListenerProvider;
  }

  @Override
  public DefaultScreenRecorder get() {
    // Java evaluates arguments left to right, so the providers are queried in this order:
    // recording params, window manager, projection manager, error listener. A provider that throws
    // stops construction before the later ones are touched.
    return newInstance(recordingParamsProvider.get(), windowManagerProvider.get(), mediaProjectionManagerProvider.get(), onErrorListenerProvider.get());
  }

  public static DefaultScreenRecorder_Factory create(
      Provider<RecordingParams> recordingParamsProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<ScreenRecorder.OnErrorListener> onErrorListenerProvider) {
    return new DefaultScreenRecorder_Factory(recordingParamsProvider, windowManagerProvider, mediaProjectionManagerProvider, onErrorListenerProvider);
  }

  public static DefaultScreenRecorder newInstance(RecordingParams recordingParams,
      WindowManager windowManager, MediaProjectionManager mediaProjectionManager,
      ScreenRecorder.OnErrorListener onErrorListener) {
    // The values are passed through unchecked, so a null returned by a provider reaches the
    // recorder's constructor as it is.
    return new DefaultScreenRecorder(recordingParams, windowManager, mediaProjectionManager, onErrorListener);
  }
}
