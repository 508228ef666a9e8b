/*
 * Dagger factory that builds an AuthenticatedScreenEventTracker from a JiraUserEventTracker
 * delegate and an AnalyticStackTrace. get resolves both providers and passes the values to
 * newInstance. A component can also call newInstance directly with values it has already resolved.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedScreenEventTracker_Factory implements Factory<AuthenticatedScreenEventTracker> {
  private final Provider<JiraUserEventTracker> delegateProvider;

  private final Provider<AnalyticStackTrace> namespaceStackTraceProvider;

  public AuthenticatedScreenEventTracker_Factory(Provider<JiraUserEventTracker> delegateProvider,
      Provider<AnalyticStackTrace> namespaceStackTraceProvider) {
    this.delegateProvider = delegateProvider;
    this.namespaceStackTraceProvider = namespaceStackTraceProvider;
  }

  @Override
  public AuthenticatedScreenEventTracker get() {
    // Arguments go in as delegate first and stack trace second, matching the tracker's
    // constructor, and each call returns a new tracker.
    return newInstance(delegateProvider.get(), namespaceStackTraceProvider.get());
  }

  public static AuthenticatedScreenEventTracker_Factory create(
      Provider<JiraUserEventTracker> delegateProvider,
      Provider<AnalyticStackTrace> namespaceStackTraceProvider) {
    return new AuthenticatedScreenEventTracker_Factory(delegateProvider, namespaceStackTraceProvider);
  }

  public static AuthenticatedScreenEventTracker newInstance(JiraUserEventTracker delegate,
      AnalyticStackTrace namespaceStackTrace) {
    return new AuthenticatedScreenEventTracker(delegate, namespaceStackTrace);
  }
}
