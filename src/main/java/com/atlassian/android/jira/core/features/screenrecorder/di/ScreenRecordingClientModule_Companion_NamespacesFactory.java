/*
 * Builds an AnalyticStackTrace from a ScreenRecordingFragment by handing the fragment from its
 * provider to ScreenRecordingClientModule.Companion.namespaces. The result must not be null, or
 * the request fails.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingClientModule_Companion_NamespacesFactory implements Factory<AnalyticStackTrace> {
  private final Provider<ScreenRecordingFragment> fragmentProvider;

  public ScreenRecordingClientModule_Companion_NamespacesFactory(
      Provider<ScreenRecordingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    // No caching; each get() fetches the fragment and derives a fresh value from it.
    return namespaces(fragmentProvider.get());
  }

  public static ScreenRecordingClientModule_Companion_NamespacesFactory create(
      Provider<ScreenRecordingFragment> fragmentProvider) {
    // A new factory per call, wrapping the given provider.
    return new ScreenRecordingClientModule_Companion_NamespacesFactory(fragmentProvider);
  }

  public static AnalyticStackTrace namespaces(ScreenRecordingFragment fragment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingClientModule.Companion.namespaces(fragment));
  }
}
