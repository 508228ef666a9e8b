/*
 * Derives the service-side AnalyticStackTrace from RecordingParams. The RecordingParams factory in
 * this package produces that type from a ScreenRecordingService, which gives the chain service,
 * then params, then this value. A null result from the module fails the request.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.screenrecorder.service.RecordingParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingServiceModule_Companion_Namespaces$base_prodReleaseFactory implements Factory<AnalyticStackTrace> {
  private final Provider<RecordingParams> paramsProvider;

  public ScreenRecordingServiceModule_Companion_Namespaces$base_prodReleaseFactory(
      Provider<RecordingParams> paramsProvider) {
    this.paramsProvider = paramsProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    // Fetches the params on every get() and computes the value again; nothing is stored.
    return namespaces$base_prodRelease(paramsProvider.get());
  }

  public static ScreenRecordingServiceModule_Companion_Namespaces$base_prodReleaseFactory create(
      Provider<RecordingParams> paramsProvider) {
    // A new factory for each call, holding the given params provider.
    return new ScreenRecordingServiceModule_Companion_Namespaces$base_prodReleaseFactory(paramsProvider);
  }

  public static AnalyticStackTrace namespaces$base_prodRelease(RecordingParams params) {
    // Throws NullPointerException if the module returns null for these params.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingServiceModule.Companion.namespaces$base_prodRelease(params));
  }
}
