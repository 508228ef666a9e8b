/*
 * Turns six providers into a JoinableSitesFlowRepository for the dependency graph. One of them
 * supplies a JoinableSitesFlowNetworkAndStorageHandler, so each repository built here also asks
 * that provider for the handler it uses. The constructor and create only store the providers. get
 * asks each provider once, in constructor order, and passes the results to newInstance, which
 * calls the repository's constructor.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a JoinableSitesFlowRepository from its dependencies; a new one on each call.
 */
public final class JoinableSitesFlowRepository_Factory implements Factory<JoinableSitesFlowRepository> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Whether each repository gets its own handler or a shared one depends on how this provider is
   * bound. The factory itself asks it once per get.
   */
  private final Provider<JoinableSitesFlowNetworkAndStorageHandler> networkHandlerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<JoinableSiteTracker> joinableSiteTrackerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public JoinableSitesFlowRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<JoinableSitesFlowNetworkAndStorageHandler> networkHandlerProvider, Provider<AuthConfig> authConfigProvider, Provider<JoinableSiteTracker> joinableSiteTrackerProvider, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.authConfigProvider = authConfigProvider;
    this.joinableSiteTrackerProvider = joinableSiteTrackerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  /**
   * Each call asks all six providers again, so a repository reuses no value fetched for an earlier
   * one unless a provider itself returns the same object.
   */
  @Override
  public JoinableSitesFlowRepository get() {
    return newInstance(authAnalyticsProvider.get(), authInternalProvider.get(), networkHandlerProvider.get(), authConfigProvider.get(), joinableSiteTrackerProvider.get(), devicePolicyApiProvider.get());
  }

  public static JoinableSitesFlowRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<JoinableSitesFlowNetworkAndStorageHandler> networkHandlerProvider, Provider<AuthConfig> authConfigProvider, Provider<JoinableSiteTracker> joinableSiteTrackerProvider, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new JoinableSitesFlowRepository_Factory(authAnalyticsProvider, authInternalProvider, networkHandlerProvider, authConfigProvider, joinableSiteTrackerProvider, devicePolicyApiProvider);
  }

  /**
   * The argument order matches the repository's constructor one for one. All six types differ, so
   * a misordered call fails to compile rather than mixing up dependencies.
   */
  public static JoinableSitesFlowRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, JoinableSitesFlowNetworkAndStorageHandler networkHandler, AuthConfig authConfig, JoinableSiteTracker joinableSiteTracker, DevicePolicyApi devicePolicyApi) {
    return new JoinableSitesFlowRepository(authAnalytics, authInternal, networkHandler, authConfig, joinableSiteTracker, devicePolicyApi);
  }
}
