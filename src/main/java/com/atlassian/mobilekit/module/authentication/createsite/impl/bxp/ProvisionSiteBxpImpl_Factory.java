/*
 * Supplies ProvisionSiteBxpImpl from eight providers, which are resolved only when get() runs;
 * newInstance passes the values in constructor order. They include a BxpSignupServiceApi.Factory
 * that hands out the signup service for a given AuthEnvironment, and a ParseProvisioningResponse
 * that reads a provisioning id and progress URL out of a JSON answer. They also include the
 * ProvisioningStateRepository type that WatchSiteProvisioningImpl reads pending sites from.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProvisionSiteBxpImpl from its dependencies; a new one on each call.
 */
public final class ProvisionSiteBxpImpl_Factory implements Factory<ProvisionSiteBxpImpl> {
  /**
   * Supplies the AuthConfig, the same configuration type that ProvisionSiteCofsImpl reads its
   * domain, product ids and provisioning source from.
   */
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Supplies the NetworkManager type that ProvisionSiteCofsImpl and WatchSiteProvisioningImpl use
   * as scope when wrapping failures into ValidationError.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  /**
   * A service is obtained per AuthEnvironment through this factory's create, so one injected
   * factory covers every environment.
   */
  private final Provider<BxpSignupServiceApi.Factory> serviceApiFactoryProvider;

  private final Provider<ParseProvisioningResponse> parseProvisioningResponseProvider;

  /**
   * Supplies the repository type in which ProvisionSiteCofsImpl saves each new pending site.
   */
  private final Provider<ProvisioningStateRepository> repositoryProvider;

  private final Provider<CreateSiteExperiment> createSiteExperimentProvider;

  public ProvisionSiteBxpImpl_Factory(Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthInternalApi> authInternalApiProvider, Provider<BxpSignupServiceApi.Factory> serviceApiFactoryProvider, Provider<ParseProvisioningResponse> parseProvisioningResponseProvider, Provider<ProvisioningStateRepository> repositoryProvider, Provider<CreateSiteExperiment> createSiteExperimentProvider) {
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.serviceApiFactoryProvider = serviceApiFactoryProvider;
    this.parseProvisioningResponseProvider = parseProvisioningResponseProvider;
    this.repositoryProvider = repositoryProvider;
    this.createSiteExperimentProvider = createSiteExperimentProvider;
  }

  @Override
  public ProvisionSiteBxpImpl get() {
    // Every call asks each provider again, in field order, and builds a new instance from the
    // results.
    return newInstance(authConfigProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get(), authInternalApiProvider.get(), serviceApiFactoryProvider.get(), parseProvisioningResponseProvider.get(), repositoryProvider.get(), createSiteExperimentProvider.get());
  }

  public static ProvisionSiteBxpImpl_Factory create(Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthInternalApi> authInternalApiProvider, Provider<BxpSignupServiceApi.Factory> serviceApiFactoryProvider, Provider<ParseProvisioningResponse> parseProvisioningResponseProvider, Provider<ProvisioningStateRepository> repositoryProvider, Provider<CreateSiteExperiment> createSiteExperimentProvider) {
    return new ProvisionSiteBxpImpl_Factory(authConfigProvider, authAnalyticsProvider, networkManagerProvider, authInternalApiProvider, serviceApiFactoryProvider, parseProvisioningResponseProvider, repositoryProvider, createSiteExperimentProvider);
  }

  public static ProvisionSiteBxpImpl newInstance(AuthConfig authConfig, AuthAnalytics authAnalytics, NetworkManager networkManager, AuthInternalApi authInternalApi, BxpSignupServiceApi.Factory serviceApiFactory, ParseProvisioningResponse parseProvisioningResponse, ProvisioningStateRepository repository, CreateSiteExperiment createSiteExperiment) {
    return new ProvisionSiteBxpImpl(authConfig, authAnalytics, networkManager, authInternalApi, serviceApiFactory, parseProvisioningResponse, repository, createSiteExperiment);
  }
}
