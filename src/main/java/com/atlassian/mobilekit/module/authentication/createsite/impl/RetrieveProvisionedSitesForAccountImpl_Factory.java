/*
 * Assembles a RetrieveProvisionedSitesForAccountImpl from seven dependencies, each arriving
 * through its own Provider. get() resolves them all and forwards them to newInstance, which hands
 * them to the constructor in the same order. The finished impl can reach the graph as the
 * RetrieveProvisionedSitesForAccount interface through
 * CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory, and two of its inputs are
 * themselves interfaces that CreateSiteModule factories in this package can supply.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RetrieveProvisionedSitesForAccountImpl from its dependencies; a new one on each call.
 */
public final class RetrieveProvisionedSitesForAccountImpl_Factory implements Factory<RetrieveProvisionedSitesForAccountImpl> {
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Provides the GetProvisioningSites interface, not GetProvisioningSitesImpl, so the module's
   * binding decides which object the impl receives.
   */
  private final Provider<GetProvisioningSites> getProvisioningSitesProvider;

  /**
   * Also interface-typed, so the binding made through
   * CreateSiteModule.provideRemoveProvisioningSiteImpl decides what is injected.
   */
  private final Provider<RemoveProvisioningSite> removeSiteProvisioningProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * The clock arrives as the CurrentTimeMillis interface; with AndroidCurrentTimeMillis bound it
   * is System.currentTimeMillis, but any binding returning a Long works.
   */
  private final Provider<CurrentTimeMillis> currentTimeMillisProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  public RetrieveProvisionedSitesForAccountImpl_Factory(Provider<AuthInternalApi> authInternalProvider, Provider<GetProvisioningSites> getProvisioningSitesProvider, Provider<RemoveProvisioningSite> removeSiteProvisioningProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<CurrentTimeMillis> currentTimeMillisProvider, Provider<DynamicConfig> dynamicConfigProvider) {
    this.authInternalProvider = authInternalProvider;
    this.getProvisioningSitesProvider = getProvisioningSitesProvider;
    this.removeSiteProvisioningProvider = removeSiteProvisioningProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public RetrieveProvisionedSitesForAccountImpl get() {
    // Providers are called left to right in constructor order, one get() each, so a provider that
    // throws stops the build before later dependencies are requested.
    return newInstance(authInternalProvider.get(), getProvisioningSitesProvider.get(), removeSiteProvisioningProvider.get(), authAnalyticsProvider.get(), networkManagerProvider.get(), currentTimeMillisProvider.get(), dynamicConfigProvider.get());
  }

  public static RetrieveProvisionedSitesForAccountImpl_Factory create(Provider<AuthInternalApi> authInternalProvider, Provider<GetProvisioningSites> getProvisioningSitesProvider, Provider<RemoveProvisioningSite> removeSiteProvisioningProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<NetworkManager> networkManagerProvider, Provider<CurrentTimeMillis> currentTimeMillisProvider, Provider<DynamicConfig> dynamicConfigProvider) {
    return new RetrieveProvisionedSitesForAccountImpl_Factory(authInternalProvider, getProvisioningSitesProvider, removeSiteProvisioningProvider, authAnalyticsProvider, networkManagerProvider, currentTimeMillisProvider, dynamicConfigProvider);
  }

  /**
   * Adding or reordering constructor parameters means updating this signature, the get() call, the
   * seven fields, the constructor and create() together.
   */
  public static RetrieveProvisionedSitesForAccountImpl newInstance(AuthInternalApi authInternal, GetProvisioningSites getProvisioningSites, RemoveProvisioningSite removeSiteProvisioning, AuthAnalytics authAnalytics, NetworkManager networkManager, CurrentTimeMillis currentTimeMillis, DynamicConfig dynamicConfig) {
    return new RetrieveProvisionedSitesForAccountImpl(authInternal, getProvisioningSites, removeSiteProvisioning, authAnalytics, networkManager, currentTimeMillis, dynamicConfig);
  }
}
