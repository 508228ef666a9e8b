/*
 * Provides a function from String to AdfEditorAnalyticsTracker, built by
 * JiraEditorModule.provideGetEditorAnalyticsTracker from an AtlassianUserTracking. get() returns
 * the function itself, not a tracker, and callers obtain a tracker by applying the function to a
 * String.
 */
package com.atlassian.android.jira.core.features.issue.editor;

import com.atlassian.mobilekit.events.AdfEditorAnalyticsTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * The wildcard bounds let the function accept any supertype of String and return any
 * AdfEditorAnalyticsTracker subtype, which is how Kotlin function types appear from Java.
 */
public final class JiraEditorModule_ProvideGetEditorAnalyticsTrackerFactory implements Factory<Function1<? super String, ? extends AdfEditorAnalyticsTracker>> {
  private final JiraEditorModule module;

  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  public JiraEditorModule_ProvideGetEditorAnalyticsTrackerFactory(JiraEditorModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    this.module = module;
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
  }

  @Override
  public Function1<? super String, ? extends AdfEditorAnalyticsTracker> get() {
    return provideGetEditorAnalyticsTracker(module, atlassianUserTrackingProvider.get());
  }

  public static JiraEditorModule_ProvideGetEditorAnalyticsTrackerFactory create(
      JiraEditorModule module,
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider) {
    return new JiraEditorModule_ProvideGetEditorAnalyticsTrackerFactory(module, atlassianUserTrackingProvider);
  }

  public static Function1<? super String, ? extends AdfEditorAnalyticsTracker> provideGetEditorAnalyticsTracker(
      JiraEditorModule instance, AtlassianUserTracking atlassianUserTracking) {
    // Only the function is null-checked here; what it returns for a given String is up to the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEditorAnalyticsTracker(atlassianUserTracking));
  }
}
