/*
 * Supplies WatchSiteProvisioningImpl by keeping a provider for each of its eight constructor
 * arguments and resolving them only inside get(). newInstance passes them in constructor order, so
 * the order of the provider fields and parameters has to match the WatchSiteProvisioningImpl
 * constructor. create and the public constructor both build the same factory.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a WatchSiteProvisioningImpl from its dependencies; a new one on each call.
 */
public final class WatchSiteProvisioningImpl_Factory implements Factory<WatchSiteProvisioningImpl> {
  /**
   * Supplies the account-wide refresh called on every poll; a failure of this refresh ends the
   * watch as a validation error.
   */
  private final Provider<UpdateProvisioningSitesForAccount> updateProvisioningSitesForAccountProvider;

  /**
   * Supplies the step run once a watched site is found created, before that site is returned.
   */
  private final Provider<RetrieveProvisionedSitesForAccount> retrieveProvisionedSitesForAccountProvider;

  /**
   * Supplies the analytics that logs an error when a site is still being created at the timeout.
   */
  private final Provider<AuthAnalytics> analyticsProvider;

  /**
   * Supplies the NetworkManager in whose scope a failed refresh is turned into a ValidationError.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Supplies the repository the watched site is read from before the first poll and after each
   * refresh.
   */
  private final Provider<ProvisioningStateRepository> provisioningStateRepositoryProvider;

  /**
   * Supplies the per-environment create-site timeout and poll interval.
   */
  private final Provider<DynamicConfig> dynamicConfigProvider;

  /**
   * Supplies the clock the timeout is measured with, read in milliseconds at the start and after
   * each refresh.
   */
  private final Provider<CurrentTimeMillis> currentTimeMillisProvider;

  /**
   * Supplies the account lookup whose environment selects the timeouts; an unknown account falls
   * back to production.
   */
  private final Provider<AuthInternalApi> authInternalApiProvider;

  public WatchSiteProvisioningImpl_Factory(Provider<UpdateProvisioningSitesForAccount> updateProvisioningSitesForAccountProvider, Provider<RetrieveProvisionedSitesForAccount> retrieveProvisionedSitesForAccountProvider, Provider<AuthAnalytics> analyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<ProvisioningStateRepository> provisioningStateRepositoryProvider, Provider<DynamicConfig> dynamicConfigProvider, Provider<CurrentTimeMillis> currentTimeMillisProvider, Provider<AuthInternalApi> authInternalApiProvider) {
    this.updateProvisioningSitesForAccountProvider = updateProvisioningSitesForAccountProvider;
    this.retrieveProvisionedSitesForAccountProvider = retrieveProvisionedSitesForAccountProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.provisioningStateRepositoryProvider = provisioningStateRepositoryProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.authInternalApiProvider = authInternalApiProvider;
  }

  @Override
  public WatchSiteProvisioningImpl get() {
    // Every call asks all eight providers again, left to right, and builds a new watcher from what
    // they return.
    return newInstance(updateProvisioningSitesForAccountProvider.get(), retrieveProvisionedSitesForAccountProvider.get(), analyticsProvider.get(), networkManagerProvider.get(), provisioningStateRepositoryProvider.get(), dynamicConfigProvider.get(), currentTimeMillisProvider.get(), authInternalApiProvider.get());
  }

  public static WatchSiteProvisioningImpl_Factory create(Provider<UpdateProvisioningSitesForAccount> updateProvisioningSitesForAccountProvider, Provider<RetrieveProvisionedSitesForAccount> retrieveProvisionedSitesForAccountProvider, Provider<AuthAnalytics> analyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<ProvisioningStateRepository> provisioningStateRepositoryProvider, Provider<DynamicConfig> dynamicConfigProvider, Provider<CurrentTimeMillis> currentTimeMillisProvider, Provider<AuthInternalApi> authInternalApiProvider) {
    return new WatchSiteProvisioningImpl_Factory(updateProvisioningSitesForAccountProvider, retrieveProvisionedSitesForAccountProvider, analyticsProvider, networkManagerProvider, provisioningStateRepositoryProvider, dynamicConfigProvider, currentTimeMillisProvider, authInternalApiProvider);
  }

  public static WatchSiteProvisioningImpl newInstance(UpdateProvisioningSitesForAccount updateProvisioningSitesForAccount, RetrieveProvisionedSitesForAccount retrieveProvisionedSitesForAccount, AuthAnalytics analytics, NetworkManager networkManager, ProvisioningStateRepository provisioningStateRepository, DynamicConfig dynamicConfig, CurrentTimeMillis currentTimeMillis, AuthInternalApi authInternalApi) {
    return new WatchSiteProvisioningImpl(updateProvisioningSitesForAccount, retrieveProvisionedSitesForAccount, analytics, networkManager, provisioningStateRepository, dynamicConfig, currentTimeMillis, authInternalApi);
  }
}
