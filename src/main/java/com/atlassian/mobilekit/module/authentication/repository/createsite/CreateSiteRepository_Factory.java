/*
 * Puts a CreateSiteRepository into dependency injection with fourteen providers, which create() or
 * the constructor only store. Each get() resolves all fourteen in declaration order and passes the
 * values through newInstance to the repository's constructor. That field order, the constructor's
 * parameters and the argument lists in get() and newInstance must therefore stay aligned. The
 * dependencies mix analytics, configuration, network state, coroutine types (a scope and a main
 * dispatcher) and site provisioning use cases such as ProvisionSite, WatchSiteProvisioning and
 * GetProvisioningSites.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration;
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent;
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite;
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a CreateSiteRepository from its dependencies; a new one on each call.
 */
public final class CreateSiteRepository_Factory implements Factory<CreateSiteRepository> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Supplies the handler whose name check and pending-site removal the repository uses. Whether
   * each get() here receives a new handler or a shared one depends on how this provider is bound,
   * not on this factory.
   */
  private final Provider<CreateSiteNetworkAndStorageHandler> networkAndStorageHandlerProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<GetConsentFormConfiguration> getConsentFormConfigurationProvider;

  private final Provider<CreateSiteExperiment> createSiteExperimentProvider;

  /**
   * The scope and the dispatcher are coroutine types, unlike the rx schedulers the handler takes.
   * Because CoroutineScope and CoroutineDispatcher are distinct types, passing one in place of the
   * other fails to compile.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The field name differs from its type, WatchSiteProvisioning. Position, not name, decides which
   * constructor parameter receives it.
   */
  private final Provider<WatchSiteProvisioning> watchProvisioningStatusProvider;

  private final Provider<GetProvisioningSites> getProvisioningSitesProvider;

  private final Provider<ProvisionSite> provisionSiteProvider;

  /**
   * Every provider in this factory has a distinct type, so a misordered argument in get() or
   * newInstance is a compile error rather than a silent swap. Factories that hold two Scheduler
   * providers do not have this protection.
   */
  private final Provider<BuildProvisioningConsent> buildProvisioningConsentProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  /**
   * AuthInternalApi comes last here, whereas the loader and invite factories take it first. The
   * order only has to match this repository's own constructor.
   */
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Stores the fourteen providers without calling or null-checking any of them. A null provider
   * surfaces as a NullPointerException only at the first get().
   */
  public CreateSiteRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<CreateSiteNetworkAndStorageHandler> networkAndStorageHandlerProvider, Provider<AuthConfig> authConfigProvider, Provider<GetConsentFormConfiguration> getConsentFormConfigurationProvider, Provider<CreateSiteExperiment> createSiteExperimentProvider, Provider<CoroutineScope> externalScopeProvider, Provider<NetworkManager> networkManagerProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<WatchSiteProvisioning> watchProvisioningStatusProvider, Provider<GetProvisioningSites> getProvisioningSitesProvider, Provider<ProvisionSite> provisionSiteProvider, Provider<BuildProvisioningConsent> buildProvisioningConsentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.networkAndStorageHandlerProvider = networkAndStorageHandlerProvider;
    this.authConfigProvider = authConfigProvider;
    this.getConsentFormConfigurationProvider = getConsentFormConfigurationProvider;
    this.createSiteExperimentProvider = createSiteExperimentProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.watchProvisioningStatusProvider = watchProvisioningStatusProvider;
    this.getProvisioningSitesProvider = getProvisioningSitesProvider;
    this.provisionSiteProvider = provisionSiteProvider;
    this.buildProvisioningConsentProvider = buildProvisioningConsentProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public CreateSiteRepository get() {
    // Arguments are evaluated left to right. If the network manager's provider, the seventh,
    // throws, the first six have already been resolved, the exception propagates and no repository
    // is built.
    return newInstance(authAnalyticsProvider.get(), networkAndStorageHandlerProvider.get(), authConfigProvider.get(), getConsentFormConfigurationProvider.get(), createSiteExperimentProvider.get(), externalScopeProvider.get(), networkManagerProvider.get(), mainDispatcherProvider.get(), watchProvisioningStatusProvider.get(), getProvisioningSitesProvider.get(), provisionSiteProvider.get(), buildProvisioningConsentProvider.get(), noSiteWarningAnalyticsProvider.get(), authInternalProvider.get());
  }

  /**
   * Same as calling the constructor. No provider is resolved until get() is called on the returned
   * factory.
   */
  public static CreateSiteRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<CreateSiteNetworkAndStorageHandler> networkAndStorageHandlerProvider, Provider<AuthConfig> authConfigProvider, Provider<GetConsentFormConfiguration> getConsentFormConfigurationProvider, Provider<CreateSiteExperiment> createSiteExperimentProvider, Provider<CoroutineScope> externalScopeProvider, Provider<NetworkManager> networkManagerProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<WatchSiteProvisioning> watchProvisioningStatusProvider, Provider<GetProvisioningSites> getProvisioningSitesProvider, Provider<ProvisionSite> provisionSiteProvider, Provider<BuildProvisioningConsent> buildProvisioningConsentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new CreateSiteRepository_Factory(authAnalyticsProvider, networkAndStorageHandlerProvider, authConfigProvider, getConsentFormConfigurationProvider, createSiteExperimentProvider, externalScopeProvider, networkManagerProvider, mainDispatcherProvider, watchProvisioningStatusProvider, getProvisioningSitesProvider, provisionSiteProvider, buildProvisioningConsentProvider, noSiteWarningAnalyticsProvider, authInternalProvider);
  }

  /**
   * Builds directly from values that are already resolved, in the constructor's order, for callers
   * that already hold them. It performs no checks of its own.
   */
  public static CreateSiteRepository newInstance(AuthAnalytics authAnalytics, CreateSiteNetworkAndStorageHandler networkAndStorageHandler, AuthConfig authConfig, GetConsentFormConfiguration getConsentFormConfiguration, CreateSiteExperiment createSiteExperiment, CoroutineScope externalScope, NetworkManager networkManager, CoroutineDispatcher mainDispatcher, WatchSiteProvisioning watchProvisioningStatus, GetProvisioningSites getProvisioningSites, ProvisionSite provisionSite, BuildProvisioningConsent buildProvisioningConsent, NoSiteWarningAnalytics noSiteWarningAnalytics, AuthInternalApi authInternal) {
    return new CreateSiteRepository(authAnalytics, networkAndStorageHandler, authConfig, getConsentFormConfiguration, createSiteExperiment, externalScope, networkManager, mainDispatcher, watchProvisioningStatus, getProvisioningSites, provisionSite, buildProvisioningConsent, noSiteWarningAnalytics, authInternal);
  }
}
