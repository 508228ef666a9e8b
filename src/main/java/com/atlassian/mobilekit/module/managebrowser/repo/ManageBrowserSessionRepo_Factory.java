/*
 * Dagger factory for the repo. get asks its provider for an AuthAnalytics on each call and passes
 * it to newInstance, which calls the ManageBrowserSessionRepo constructor, so every get returns a
 * new repo. create only wraps the constructor, and newInstance builds a repo directly from a ready
 * AuthAnalytics.
 */
package com.atlassian.mobilekit.module.managebrowser.repo;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ManageBrowserSessionRepo from its dependencies; a new one on each call.
 */
public final class ManageBrowserSessionRepo_Factory implements Factory<ManageBrowserSessionRepo> {
  private final Provider<AuthAnalytics> authTokenAnalyticsProvider;

  public ManageBrowserSessionRepo_Factory(Provider<AuthAnalytics> authTokenAnalyticsProvider) {
    this.authTokenAnalyticsProvider = authTokenAnalyticsProvider;
  }

  @Override
  public ManageBrowserSessionRepo get() {
    return newInstance(authTokenAnalyticsProvider.get());
  }

  public static ManageBrowserSessionRepo_Factory create(Provider<AuthAnalytics> authTokenAnalyticsProvider) {
    return new ManageBrowserSessionRepo_Factory(authTokenAnalyticsProvider);
  }

  public static ManageBrowserSessionRepo newInstance(AuthAnalytics authTokenAnalytics) {
    return new ManageBrowserSessionRepo(authTokenAnalytics);
  }
}
