/*
 * Creates an OAuthUseCase by pulling an AuthTokenRestClient, a NetworkManager and an
 * AuthTokenAnalytics from their Providers and handing them to the module's provideOAuthUseCase.
 * Only Provider references are held, so each get resolves the three dependencies again.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthTokenModule_ProvideOAuthUseCaseFactory implements Factory<OAuthUseCase> {
  private final LibAuthTokenModule module;

  private final Provider<AuthTokenRestClient> restClientProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthTokenAnalytics> authAnalyticsProvider;

  public LibAuthTokenModule_ProvideOAuthUseCaseFactory(LibAuthTokenModule module,
      Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  /**
   * No result is cached, so repeated calls invoke the module method again with the values the
   * Providers return at that time.
   */
  @Override
  public OAuthUseCase get() {
    return provideOAuthUseCase(module, restClientProvider.get(), networkManagerProvider.get(), authAnalyticsProvider.get());
  }

  /**
   * This static entry point stores the module and the Providers without resolving any of them.
   */
  public static LibAuthTokenModule_ProvideOAuthUseCaseFactory create(LibAuthTokenModule module,
      Provider<AuthTokenRestClient> restClientProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider) {
    return new LibAuthTokenModule_ProvideOAuthUseCaseFactory(module, restClientProvider, networkManagerProvider, authAnalyticsProvider);
  }

  /**
   * The parameter order of rest client, network manager, then analytics must match the module
   * method; the null check throws NullPointerException rather than return null.
   */
  public static OAuthUseCase provideOAuthUseCase(LibAuthTokenModule instance,
      AuthTokenRestClient authTokenRestClient, NetworkManager networkManager,
      AuthTokenAnalytics authAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthUseCase(authTokenRestClient, networkManager, authAnalytics));
  }
}
