/*
 * Sets the analytics field of a LocalAuthCallback that already exists, pulling one value from the
 * held provider each time injectMembers runs. The static injectAnalytics does the same assignment
 * with a value the caller supplies, so code holding an analytics object can fill the field without
 * a provider.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthCallback_MembersInjector implements MembersInjector<LocalAuthCallback> {
  private final Provider<LocalAuthAnalytics> analyticsProvider;

  public LocalAuthCallback_MembersInjector(Provider<LocalAuthAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LocalAuthCallback> create(
      Provider<LocalAuthAnalytics> analyticsProvider) {
    return new LocalAuthCallback_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LocalAuthCallback instance) {
    // Calling this again on the same instance replaces the field with the result of a new get().
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback.analytics")
  public static void injectAnalytics(LocalAuthCallback instance, LocalAuthAnalytics analytics) {
    instance.analytics = analytics;
  }
}
