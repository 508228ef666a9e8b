/*
 * Lets the dependency graph build a MobileKitAuth from nine dependencies, each held as its own
 * Provider. get() asks every provider for its value, in the order the constructor parameters are
 * declared, and passes the results to newInstance, which calls the MobileKitAuth constructor
 * directly. The static newInstance can also be called with ready-made values, skipping the
 * providers entirely; create() only wraps the providers in a factory.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.DevicePolicyUpdater;
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a MobileKitAuth from its dependencies; a new one on each call.
 */
public final class MobileKitAuth_Factory implements Factory<MobileKitAuth> {
  /**
   * Source of the auth state store, typed as StoreApi<AuthState, AccountAction>; it is the first
   * value get() resolves.
   */
  private final Provider<StoreApi<AuthState, AccountAction>> authStateStoreProvider;

  private final Provider<AuthInternalApi> authInternalApiProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Supplies the CoroutineScope that becomes MobileKitAuth's externalScope argument.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<DevicePolicyUpdater> devicePolicyUpdaterProvider;

  private final Provider<AuthTokenModuleApi> authTokenModuleApiProvider;

  /**
   * Provides the EUSConfig argument, resolved eighth in get().
   */
  private final Provider<EUSConfig> eusConfigProvider;

  private final Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider;

  /**
   * Only stores the nine providers; none is called until get(), so building this factory resolves
   * no dependency.
   */
  public MobileKitAuth_Factory(Provider<StoreApi<AuthState, AccountAction>> authStateStoreProvider, Provider<AuthInternalApi> authInternalApiProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<CoroutineScope> externalScopeProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<DevicePolicyUpdater> devicePolicyUpdaterProvider, Provider<AuthTokenModuleApi> authTokenModuleApiProvider, Provider<EUSConfig> eusConfigProvider, Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider) {
    this.authStateStoreProvider = authStateStoreProvider;
    this.authInternalApiProvider = authInternalApiProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.devicePolicyUpdaterProvider = devicePolicyUpdaterProvider;
    this.authTokenModuleApiProvider = authTokenModuleApiProvider;
    this.eusConfigProvider = eusConfigProvider;
    this.siteSwitcherExperimentProvider = siteSwitcherExperimentProvider;
  }

  @Override
  public MobileKitAuth get() {
    // Java evaluates these arguments left to right, so the providers run in declaration order; a
    // provider that throws stops get() before the later ones are asked or a MobileKitAuth is
    // built.
    return newInstance(authStateStoreProvider.get(), authInternalApiProvider.get(), authAnalyticsProvider.get(), externalScopeProvider.get(), accountStatsReporterProvider.get(), devicePolicyUpdaterProvider.get(), authTokenModuleApiProvider.get(), eusConfigProvider.get(), siteSwitcherExperimentProvider.get());
  }

  /**
   * Same as the constructor; the providers are passed through unchanged.
   */
  public static MobileKitAuth_Factory create(Provider<StoreApi<AuthState, AccountAction>> authStateStoreProvider, Provider<AuthInternalApi> authInternalApiProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<CoroutineScope> externalScopeProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<DevicePolicyUpdater> devicePolicyUpdaterProvider, Provider<AuthTokenModuleApi> authTokenModuleApiProvider, Provider<EUSConfig> eusConfigProvider, Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider) {
    return new MobileKitAuth_Factory(authStateStoreProvider, authInternalApiProvider, authAnalyticsProvider, externalScopeProvider, accountStatsReporterProvider, devicePolicyUpdaterProvider, authTokenModuleApiProvider, eusConfigProvider, siteSwitcherExperimentProvider);
  }

  /**
   * Builds MobileKitAuth straight from resolved values, with the arguments in the constructor's
   * order; unlike the module factories, no null check is made on the arguments or the result.
   */
  public static MobileKitAuth newInstance(StoreApi<AuthState, AccountAction> authStateStore, AuthInternalApi authInternalApi, AuthAnalytics authAnalytics, CoroutineScope externalScope, AccountStatsReporter accountStatsReporter, DevicePolicyUpdater devicePolicyUpdater, AuthTokenModuleApi authTokenModuleApi, EUSConfig eusConfig, SiteSwitcherExperiment siteSwitcherExperiment) {
    return new MobileKitAuth(authStateStore, authInternalApi, authAnalytics, externalScope, accountStatsReporter, devicePolicyUpdater, authTokenModuleApi, eusConfig, siteSwitcherExperiment);
  }
}
