/*
 * Injects DevInfoFragment in two steps: it assigns a JiraUserEventTracker to the analytics field,
 * then passes a ViewModelProvider.Factory to the fragment's inject method. injectMembers fixes
 * this order, so inject always runs after analytics is set and can use it.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevInfoFragment_MembersInjector implements MembersInjector<DevInfoFragment> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DevInfoFragment_MembersInjector(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DevInfoFragment> create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DevInfoFragment_MembersInjector(analyticsProvider, factoryProvider);
  }

  /**
   * Field first, method second; swapping these two calls would let inject run while analytics is
   * still unset.
   */
  @Override
  public void injectMembers(DevInfoFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectInject(instance, factoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoFragment.analytics")
  public static void injectAnalytics(DevInfoFragment instance, JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Calls a method rather than setting a field, so whatever inject does with the factory happens
   * during injection.
   */
  public static void injectInject(DevInfoFragment instance, ViewModelProvider.Factory factory) {
    instance.inject(factory);
  }
}
