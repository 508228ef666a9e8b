/*
 * A Dagger factory for one DispatchOption, the shortcut dispatch, which the module companion's
 * provideShortcutDispatch builds from the activity and the JiraUfoExperienceTracker. The static
 * create and provideShortcutDispatch let a component build the factory or call the provides method
 * directly.
 */
package com.atlassian.android.jira.core.features.deeplink.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.DispatchOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory implements Factory<DispatchOption> {
  private final Provider<DeepLinkDispatchActivity> activityProvider;

  private final Provider<JiraUfoExperienceTracker> analyticsProvider;

  public DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory(
      Provider<DeepLinkDispatchActivity> activityProvider,
      Provider<JiraUfoExperienceTracker> analyticsProvider) {
    this.activityProvider = activityProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DispatchOption get() {
    // Both providers are asked again on every get, and no option is kept between calls.
    return provideShortcutDispatch(activityProvider.get(), analyticsProvider.get());
  }

  public static DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory create(
      Provider<DeepLinkDispatchActivity> activityProvider,
      Provider<JiraUfoExperienceTracker> analyticsProvider) {
    return new DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory(
        activityProvider,
        analyticsProvider);
  }

  public static DispatchOption provideShortcutDispatch(
      DeepLinkDispatchActivity activity,
      JiraUfoExperienceTracker analytics) {
    // A null returned by the companion method becomes a NullPointerException here instead of
    // reaching whoever collects the option.
    return Preconditions.checkNotNullFromProvides(DeepLinkDispatchDependenciesModule.Companion.provideShortcutDispatch(activity, analytics));
  }
}
