/*
 * Supplies OAuthUseCase instances to the Dagger graph, holding providers for the token rest
 * client, network manager, OAuth metadata provider and analytics. get reads each provider once per
 * call and hands the values to newInstance, which calls the constructor. create only wraps the
 * four providers.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an OAuthUseCase from its dependencies; a new one on each call.
 */
public final class OAuthUseCase_Factory implements Factory<OAuthUseCase> {
  private final Provider<AuthTokenRestClient> authTokenRestClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * The doubled suffix is the generated name for the provider of oauthMetaDataProvider, not a
   * provider of providers.
   */
  private final Provider<OAuthMetaDataProvider> oauthMetaDataProviderProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public OAuthUseCase_Factory(Provider<AuthTokenRestClient> authTokenRestClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<OAuthMetaDataProvider> oauthMetaDataProviderProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authTokenRestClientProvider = authTokenRestClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.oauthMetaDataProviderProvider = oauthMetaDataProviderProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public OAuthUseCase get() {
    // Nothing is cached, so two calls give two distinct use cases. Their dependencies are shared
    // only if the providers return the same objects.
    return newInstance(authTokenRestClientProvider.get(), networkManagerProvider.get(), oauthMetaDataProviderProvider.get(), authAnalyticsProvider.get());
  }

  public static OAuthUseCase_Factory create(Provider<AuthTokenRestClient> authTokenRestClientProvider, Provider<NetworkManager> networkManagerProvider, Provider<OAuthMetaDataProvider> oauthMetaDataProviderProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new OAuthUseCase_Factory(authTokenRestClientProvider, networkManagerProvider, oauthMetaDataProviderProvider, authAnalyticsProvider);
  }

  /**
   * Argument order matches OAuthUseCase's constructor: rest client, network manager, metadata
   * provider, analytics.
   */
  public static OAuthUseCase newInstance(AuthTokenRestClient authTokenRestClient, NetworkManager networkManager, OAuthMetaDataProvider oauthMetaDataProvider, AuthAnalytics authAnalytics) {
    return new OAuthUseCase(authTokenRestClient, networkManager, oauthMetaDataProvider, authAnalytics);
  }
}
