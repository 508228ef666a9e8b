/*
 * Builds GetConsentFormConfigurationImpl for Dagger by constructor injection. The four providers
 * are stored at construction and nothing is resolved until get(). get() asks each provider once,
 * in the order auth internal API, service API factory, analytics, network manager, and passes the
 * results to newInstance, which calls the constructor. No instance is kept, so any sharing comes
 * only from a scope that the component applies.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GetConsentFormConfigurationImpl from its dependencies; a new one on each call.
 */
public final class GetConsentFormConfigurationImpl_Factory implements Factory<GetConsentFormConfigurationImpl> {
  private final Provider<AuthInternalApi> authInternalApiProvider;

  /**
   * Supplies a ConsentHubServiceApi.Factory, not a service API instance.
   */
  private final Provider<ConsentHubServiceApi.Factory> serviceApiFactoryProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public GetConsentFormConfigurationImpl_Factory(Provider<AuthInternalApi> authInternalApiProvider, Provider<ConsentHubServiceApi.Factory> serviceApiFactoryProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider) {
    this.authInternalApiProvider = authInternalApiProvider;
    this.serviceApiFactoryProvider = serviceApiFactoryProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public GetConsentFormConfigurationImpl get() {
    // Dependencies are resolved on every call, so an unscoped provider yields new objects for each
    // impl built.
    return newInstance(authInternalApiProvider.get(), serviceApiFactoryProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static GetConsentFormConfigurationImpl_Factory create(Provider<AuthInternalApi> authInternalApiProvider, Provider<ConsentHubServiceApi.Factory> serviceApiFactoryProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider) {
    return new GetConsentFormConfigurationImpl_Factory(authInternalApiProvider, serviceApiFactoryProvider, authAnalyticsProvider, networkManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the impl without a factory object.
   */
  public static GetConsentFormConfigurationImpl newInstance(AuthInternalApi authInternalApi, ConsentHubServiceApi.Factory serviceApiFactory, AuthAnalytics authAnalytics, NetworkManager networkManager) {
    return new GetConsentFormConfigurationImpl(authInternalApi, serviceApiFactory, authAnalytics, networkManager);
  }
}
