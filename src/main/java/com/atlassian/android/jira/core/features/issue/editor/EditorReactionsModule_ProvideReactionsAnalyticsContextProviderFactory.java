/*
 * Supplies an AnalyticsContextProvider for reactions by asking EditorReactionsModule to build one
 * from an AtlassianUserTracking. Each get() takes a fresh tracking value from its Provider and
 * passes it through the static provideReactionsAnalyticsContextProvider, which rejects a null
 * result.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorReactionsModule_ProvideReactionsAnalyticsContextProviderFactory implements Factory<AnalyticsContextProvider> {
  private final EditorReactionsModule module;

  /**
   * Resolved lazily: get() calls this Provider on every request, so this factory never holds a
   * tracking instance of its own.
   */
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public EditorReactionsModule_ProvideReactionsAnalyticsContextProviderFactory(
      EditorReactionsModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public AnalyticsContextProvider get() {
    return provideReactionsAnalyticsContextProvider(module, atlassianUserTrackingProvider.get());
  }

  public static EditorReactionsModule_ProvideReactionsAnalyticsContextProviderFactory create(
      EditorReactionsModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new EditorReactionsModule_ProvideReactionsAnalyticsContextProviderFactory(module, atlassianUserTrackingProvider);
  }

  public static AnalyticsContextProvider provideReactionsAnalyticsContextProvider(
      EditorReactionsModule instance, AtlassianUserTracking atlassianUserTracking) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionsAnalyticsContextProvider(atlassianUserTracking));
  }
}
