/*
 * Derives RecordingParams from a ScreenRecordingService through the module's companion method. Its
 * output type is the input that the namespaces factory in this package needs. That gives the chain
 * service, then params, then the analytic stack trace. A null result from the module fails the
 * request.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams;
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingServiceModule_Companion_RecordingParams$base_prodReleaseFactory implements Factory<RecordingParams> {
  private final Provider<ScreenRecordingService> serviceProvider;

  public ScreenRecordingServiceModule_Companion_RecordingParams$base_prodReleaseFactory(
      Provider<ScreenRecordingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RecordingParams get() {
    // The service is fetched, and the params are derived again, on every get().
    return recordingParams$base_prodRelease(serviceProvider.get());
  }

  public static ScreenRecordingServiceModule_Companion_RecordingParams$base_prodReleaseFactory create(
      Provider<ScreenRecordingService> serviceProvider) {
    // Each call creates a new factory around the given service provider.
    return new ScreenRecordingServiceModule_Companion_RecordingParams$base_prodReleaseFactory(serviceProvider);
  }

  public static RecordingParams recordingParams$base_prodRelease(ScreenRecordingService service) {
    // Throws NullPointerException if the module returns null, which stops a null from reaching the
    // namespaces factory further down the chain.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingServiceModule.Companion.recordingParams$base_prodRelease(service));
  }
}
