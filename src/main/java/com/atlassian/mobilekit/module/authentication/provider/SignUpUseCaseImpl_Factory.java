/*
 * Supplies SignUpUseCaseImpl instances to the Dagger graph from providers of the rest client,
 * network manager and analytics. get builds a fresh one per call through newInstance, and create
 * only stores the providers.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SignUpUseCaseImpl from its dependencies; a new one on each call.
 */
public final class SignUpUseCaseImpl_Factory implements Factory<SignUpUseCaseImpl> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public SignUpUseCaseImpl_Factory(Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public SignUpUseCaseImpl get() {
    // Each provider is asked only at this point, so a dependency that cannot be built fails here
    // and not when the factory is made.
    return newInstance(restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static SignUpUseCaseImpl_Factory create(Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SignUpUseCaseImpl_Factory(restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  public static SignUpUseCaseImpl newInstance(RestClient restClient, NetworkManager networkManager, AuthAnalytics authAnalytics) {
    return new SignUpUseCaseImpl(restClient, networkManager, authAnalytics);
  }
}
