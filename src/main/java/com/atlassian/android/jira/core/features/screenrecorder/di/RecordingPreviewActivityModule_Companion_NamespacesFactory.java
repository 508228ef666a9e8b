/*
 * Builds an AnalyticStackTrace for a RecordingPreviewActivity by passing the activity from its
 * provider to RecordingPreviewActivityModule.Companion.namespaces. That module method's result
 * must not be null, or the request fails.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.screenrecorder.client.RecordingPreviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordingPreviewActivityModule_Companion_NamespacesFactory implements Factory<AnalyticStackTrace> {
  private final Provider<RecordingPreviewActivity> activityProvider;

  public RecordingPreviewActivityModule_Companion_NamespacesFactory(
      Provider<RecordingPreviewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    // Nothing is cached; each get() asks for the activity and derives a new result.
    return namespaces(activityProvider.get());
  }

  public static RecordingPreviewActivityModule_Companion_NamespacesFactory create(
      Provider<RecordingPreviewActivity> activityProvider) {
    // Each call builds a new factory around the given provider.
    return new RecordingPreviewActivityModule_Companion_NamespacesFactory(activityProvider);
  }

  public static AnalyticStackTrace namespaces(RecordingPreviewActivity activity) {
    // Throws NullPointerException if the module method returns null, so no null reaches the object
    // that asked for it.
    return Preconditions.checkNotNullFromProvides(RecordingPreviewActivityModule.Companion.namespaces(activity));
  }
}
