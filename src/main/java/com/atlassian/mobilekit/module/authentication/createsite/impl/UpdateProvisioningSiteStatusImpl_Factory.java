/*
 * Builds an UpdateProvisioningSiteStatusImpl from auth analytics, a NetworkManager, a
 * ProvisioningStateRepository, the internal auth API and a map of ProvisioningStatusDataSource
 * values keyed by String. get() resolves all five providers and newInstance passes them to the
 * constructor in that order; CreateSiteModule_ProvideProvisioningSiteStatusImplFactory can take
 * this factory as its implProvider to expose the UpdateProvisioningSiteStatus interface.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds a UpdateProvisioningSiteStatusImpl from its dependencies; a new one on each call.
 */
public final class UpdateProvisioningSiteStatusImpl_Factory implements Factory<UpdateProvisioningSiteStatusImpl> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProvisioningStateRepository> repositoryProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  /**
   * The whole map comes from one Provider, so its data sources are resolved as a unit; its String
   * keys have the same type as the service value of ProvisioningServiceKey, the map key declared
   * in this package.
   */
  private final Provider<java.util.Map<String, ProvisioningStatusDataSource>> provisioningStatusDataSourceProvider;

  public UpdateProvisioningSiteStatusImpl_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<ProvisioningStateRepository> repositoryProvider, Provider<AuthInternalApi> authInternalApiProvider, Provider<java.util.Map<String, ProvisioningStatusDataSource>> provisioningStatusDataSourceProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.provisioningStatusDataSourceProvider = provisioningStatusDataSourceProvider;
  }

  @Override
  public UpdateProvisioningSiteStatusImpl get() {
    // The map is fetched anew on each get(); this factory does not look up or check any key in it.
    return newInstance(authAnalyticsProvider.get(), networkManagerProvider.get(), repositoryProvider.get(), authInternalApiProvider.get(), provisioningStatusDataSourceProvider.get());
  }

  public static UpdateProvisioningSiteStatusImpl_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<ProvisioningStateRepository> repositoryProvider, Provider<AuthInternalApi> authInternalApiProvider, Provider<java.util.Map<String, ProvisioningStatusDataSource>> provisioningStatusDataSourceProvider) {
    return new UpdateProvisioningSiteStatusImpl_Factory(authAnalyticsProvider, networkManagerProvider, repositoryProvider, authInternalApiProvider, provisioningStatusDataSourceProvider);
  }

  public static UpdateProvisioningSiteStatusImpl newInstance(AuthAnalytics authAnalytics, NetworkManager networkManager, ProvisioningStateRepository repository, AuthInternalApi authInternalApi, java.util.Map<String, ProvisioningStatusDataSource> provisioningStatusDataSource) {
    // Each data source in the map answers getProvisioningStatus for a token and URL, suspending
    // until the status is returned.
    return new UpdateProvisioningSiteStatusImpl(authAnalytics, networkManager, repository, authInternalApi, provisioningStatusDataSource);
  }
}
