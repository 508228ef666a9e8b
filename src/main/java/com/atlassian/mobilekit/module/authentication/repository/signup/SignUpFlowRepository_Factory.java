/*
 * Supplies SignUpFlowRepository instances through Dagger's Factory interface. The constructor or
 * create stores twelve providers unchanged. Each get() asks every provider once and passes the
 * twelve values, in constructor order, to newInstance, which calls the repository constructor.
 * Nothing is cached here, so two get() calls build two repositories, although they may share
 * dependencies if a provider returns the same object twice. Callers that already hold the values
 * can call newInstance directly and skip the providers.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import rx.Scheduler;

/**
 * Builds a SignUpFlowRepository from its dependencies; a new one on each call.
 */
public final class SignUpFlowRepository_Factory implements Factory<SignUpFlowRepository> {
  /**
   * The fields hold providers rather than values, so building the factory resolves nothing. A
   * provider that fails does so only when a repository is requested.
   */
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;

  /**
   * The rx Scheduler and the CoroutineDispatcher further down are separate dependencies. The
   * repository receives both, one for RxJava and one for coroutines.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<Timeouts> timeoutsProvider;

  private final Provider<IsSitePendingCreate> isSitePendingCreateProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  /**
   * Nothing is checked for null. A null provider is stored as is and surfaces as a
   * NullPointerException only when get() dereferences it.
   */
  public SignUpFlowRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Timeouts> timeoutsProvider, Provider<IsSitePendingCreate> isSitePendingCreateProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.timeoutsProvider = timeoutsProvider;
    this.isSitePendingCreateProvider = isSitePendingCreateProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.noSiteWarningExperimentProvider = noSiteWarningExperimentProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
  }

  @Override
  public SignUpFlowRepository get() {
    // Java evaluates arguments left to right, so authAnalyticsProvider is asked first and
    // noSiteWarningAnalyticsProvider last. If one provider throws, the later ones are never called
    // and no repository is built.
    return newInstance(authAnalyticsProvider.get(), authInternalProvider.get(), authConfigProvider.get(), sitesAndProfileLoaderProvider.get(), mainSchedulerProvider.get(), accountStatsReporterProvider.get(), timeoutsProvider.get(), isSitePendingCreateProvider.get(), externalScopeProvider.get(), mainDispatcherProvider.get(), noSiteWarningExperimentProvider.get(), noSiteWarningAnalyticsProvider.get());
  }

  /**
   * Does the same as the constructor, with the same twelve providers in the same order.
   */
  public static SignUpFlowRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Timeouts> timeoutsProvider, Provider<IsSitePendingCreate> isSitePendingCreateProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    return new SignUpFlowRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, sitesAndProfileLoaderProvider, mainSchedulerProvider, accountStatsReporterProvider, timeoutsProvider, isSitePendingCreateProvider, externalScopeProvider, mainDispatcherProvider, noSiteWarningExperimentProvider, noSiteWarningAnalyticsProvider);
  }

  /**
   * Every parameter has a distinct type, so passing them out of order fails to compile. They reach
   * the SignUpFlowRepository constructor one for one, in the order written.
   */
  public static SignUpFlowRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig authConfig, SitesAndProfileLoader sitesAndProfileLoader, Scheduler mainScheduler, AccountStatsReporter accountStatsReporter, Timeouts timeouts, IsSitePendingCreate isSitePendingCreate, CoroutineScope externalScope, CoroutineDispatcher mainDispatcher, NoSiteWarningExperiment noSiteWarningExperiment, NoSiteWarningAnalytics noSiteWarningAnalytics) {
    return new SignUpFlowRepository(authAnalytics, authInternal, authConfig, sitesAndProfileLoader, mainScheduler, accountStatsReporter, timeouts, isSitePendingCreate, externalScope, mainDispatcher, noSiteWarningExperiment, noSiteWarningAnalytics);
  }
}
