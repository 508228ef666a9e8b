/*
 * A Dagger factory that builds the DeepLinkDispatchDelegate through the module companion's
 * provideDeepLinkDispatchDelegate. The delegate is built from three inputs: the activity, the set
 * of dispatch options and the V3 event tracker. Each get asks the three providers in turn and
 * passes their values on. The static create and provideDeepLinkDispatchDelegate let a component
 * build the factory or call the provides method without one.
 */
package com.atlassian.android.jira.core.features.deeplink.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.jira.core.features.deeplink.DispatchOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory implements Factory<DeepLinkDispatchDelegate> {
  private final Provider<DeepLinkDispatchActivity> activityProvider;

  /**
   * The options arrive as one Set, and how many it holds depends on the bindings that contribute
   * to it.
   */
  private final Provider<Set<DispatchOption>> dispatchOptionsProvider;

  private final Provider<JiraV3EventTracker> analyticsProvider;

  public DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory(
      Provider<DeepLinkDispatchActivity> activityProvider,
      Provider<Set<DispatchOption>> dispatchOptionsProvider,
      Provider<JiraV3EventTracker> analyticsProvider) {
    this.activityProvider = activityProvider;
    this.dispatchOptionsProvider = dispatchOptionsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeepLinkDispatchDelegate get() {
    // Nothing is cached, so every get receives whatever the providers hand out on that call.
    return provideDeepLinkDispatchDelegate(
        activityProvider.get(),
        dispatchOptionsProvider.get(),
        analyticsProvider.get());
  }

  public static DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory create(
      Provider<DeepLinkDispatchActivity> activityProvider,
      Provider<Set<DispatchOption>> dispatchOptionsProvider,
      Provider<JiraV3EventTracker> analyticsProvider) {
    return new DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory(
        activityProvider,
        dispatchOptionsProvider,
        analyticsProvider);
  }

  public static DeepLinkDispatchDelegate provideDeepLinkDispatchDelegate(
      DeepLinkDispatchActivity activity,
      Set<DispatchOption> dispatchOptions,
      JiraV3EventTracker analytics) {
    // A null from the companion method raises a NullPointerException here, before any caller can
    // hold a null delegate.
    return Preconditions.checkNotNullFromProvides(DeepLinkDispatchDependenciesModule.Companion.provideDeepLinkDispatchDelegate(
        activity,
        dispatchOptions,
        analytics));
  }
}
