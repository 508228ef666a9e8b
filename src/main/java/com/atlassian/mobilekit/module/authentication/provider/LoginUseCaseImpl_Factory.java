/*
 * Supplies LoginUseCaseImpl instances to the Dagger graph. The factory holds providers for the
 * rest client, network manager and analytics, and get pulls one value from each at call time and
 * passes them to the constructor. create is the static entry point for wiring the factory, and
 * newInstance builds directly from values already in hand.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoginUseCaseImpl from its dependencies; a new one on each call.
 */
public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private final Provider<RestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public LoginUseCaseImpl_Factory(Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // Providers are read on each get, not in the constructor, so whether dependencies are shared
    // between instances depends on what each provider returns.
    return newInstance(restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(Provider<RestClient> restClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new LoginUseCaseImpl_Factory(restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  public static LoginUseCaseImpl newInstance(RestClient restClient, NetworkManager networkManager, AuthAnalytics authAnalytics) {
    return new LoginUseCaseImpl(restClient, networkManager, authAnalytics);
  }
}
