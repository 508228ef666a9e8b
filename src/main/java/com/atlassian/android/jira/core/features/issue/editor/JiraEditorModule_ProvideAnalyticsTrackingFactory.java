/*
 * Builds the AnalyticsTracking used by the editor from an AtlassianUserTracking by delegating to
 * JiraEditorModule.provideAnalyticsTracking. get() resolves the tracking Provider at call time and
 * passes the value to the static helper, which fails on a null result.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiraEditorModule_ProvideAnalyticsTrackingFactory implements Factory<AnalyticsTracking> {
  private final JiraEditorModule module;

  private final Provider<AtlassianUserTracking> trackingProvider;

  public JiraEditorModule_ProvideAnalyticsTrackingFactory(JiraEditorModule module,
      Provider<AtlassianUserTracking> trackingProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public AnalyticsTracking get() {
    // The tracking Provider is queried on each call rather than at construction, so the
    // constructor only stores it and this factory can exist before any tracking value is resolved.
    return provideAnalyticsTracking(module, trackingProvider.get());
  }

  public static JiraEditorModule_ProvideAnalyticsTrackingFactory create(JiraEditorModule module,
      Provider<AtlassianUserTracking> trackingProvider) {
    return new JiraEditorModule_ProvideAnalyticsTrackingFactory(module, trackingProvider);
  }

  public static AnalyticsTracking provideAnalyticsTracking(JiraEditorModule instance,
      AtlassianUserTracking tracking) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracking(tracking));
  }
}
