/*
 * Creates TrackThemeOnStartupUseCase for Dagger from an event tracker, an Android Context and a
 * JiraThemeUseCase. create stores the three providers, and each get() takes one value from every
 * provider and forwards them through newInstance to the constructor. newInstance is the static
 * path that builds the use case from ready values without going through providers.
 */
package com.atlassian.android.jira.core.features.settings.theme;

import android.content.Context;

import com.atlassian.jira.feature.settings.JiraThemeUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackThemeOnStartupUseCase_Factory implements Factory<TrackThemeOnStartupUseCase> {
  /**
   * Tracker type comes from the core.common.external.mobilekit.analytics.tracker package, unlike
   * the same-named type used by the GraphQL factories.
   */
  private final Provider<JiraV3EventTracker> analyticsV3Provider;

  private final Provider<Context> contextProvider;

  private final Provider<JiraThemeUseCase> themeUseCaseProvider;

  public TrackThemeOnStartupUseCase_Factory(Provider<JiraV3EventTracker> analyticsV3Provider,
      Provider<Context> contextProvider, Provider<JiraThemeUseCase> themeUseCaseProvider) {
    this.analyticsV3Provider = analyticsV3Provider;
    this.contextProvider = contextProvider;
    this.themeUseCaseProvider = themeUseCaseProvider;
  }

  @Override
  public TrackThemeOnStartupUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in the order tracker,
    // context, theme use case.
    return newInstance(analyticsV3Provider.get(), contextProvider.get(), themeUseCaseProvider.get());
  }

  public static TrackThemeOnStartupUseCase_Factory create(
      Provider<JiraV3EventTracker> analyticsV3Provider, Provider<Context> contextProvider,
      Provider<JiraThemeUseCase> themeUseCaseProvider) {
    return new TrackThemeOnStartupUseCase_Factory(analyticsV3Provider, contextProvider, themeUseCaseProvider);
  }

  public static TrackThemeOnStartupUseCase newInstance(JiraV3EventTracker analyticsV3,
      Context context, JiraThemeUseCase themeUseCase) {
    return new TrackThemeOnStartupUseCase(analyticsV3, context, themeUseCase);
  }
}
