/*
 * Makes JiraUserContextRepositoryImpl instances for Dagger from a provider of the event tracker.
 * Each get call reads the provider and builds a new repository, so two calls give two repositories
 * with separate context flows unless the caller keeps the first one.
 */
package com.atlassian.jira.infrastructure.account.impl.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiraUserContextRepositoryImpl_Factory implements Factory<JiraUserContextRepositoryImpl> {
  private final Provider<JiraV3EventTracker> analyticsProvider;

  public JiraUserContextRepositoryImpl_Factory(Provider<JiraV3EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public JiraUserContextRepositoryImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static JiraUserContextRepositoryImpl_Factory create(Provider<JiraV3EventTracker> analyticsProvider) {
    return new JiraUserContextRepositoryImpl_Factory(analyticsProvider);
  }

  /**
   * Lets callers build a repository directly from a tracker, without a provider.
   */
  public static JiraUserContextRepositoryImpl newInstance(JiraV3EventTracker analytics) {
    return new JiraUserContextRepositoryImpl(analytics);
  }
}
