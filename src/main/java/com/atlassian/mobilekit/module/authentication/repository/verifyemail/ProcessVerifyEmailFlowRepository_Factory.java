/*
 * Supplies ProcessVerifyEmailFlowRepository instances through Dagger's Factory interface from
 * fifteen stored providers. Each get() asks all fifteen once, in constructor order, and passes the
 * values to newInstance, which calls the repository constructor. No repository is kept, so every
 * call yields a new one. Compared with the sign-up factory, it adds an io Scheduler, a
 * LoginUseCase and a DevicePolicyApi, and it takes Timeouts last instead of seventh. Callers
 * holding the values can call newInstance on its own.
 */
package com.atlassian.mobilekit.module.authentication.repository.verifyemail;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import rx.Scheduler;

/**
 * Builds a ProcessVerifyEmailFlowRepository from its dependencies; a new one on each call.
 */
public final class ProcessVerifyEmailFlowRepository_Factory implements Factory<ProcessVerifyEmailFlowRepository> {
  /**
   * The providers are not resolved until get(). Building this factory therefore looks nothing up,
   * and each get() asks every provider again.
   */
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;

  /**
   * mainSchedulerProvider and ioSchedulerProvider share the Scheduler type. Here main comes before
   * io, the reverse of the site-is-ready factory, and a swap in any signature would compile
   * without error.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<IsSitePendingCreate> isSitePendingCreateProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  /**
   * Timeouts is last in this factory's parameter lists, while the sign-up factory takes it
   * seventh. Its type is unique here, so a misplaced argument is a compile error rather than a
   * silent mix-up.
   */
  private final Provider<Timeouts> timeoutsProvider;

  /**
   * The providers are stored without null checks. A null one fails only when get() calls it.
   */
  public ProcessVerifyEmailFlowRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<IsSitePendingCreate> isSitePendingCreateProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider, Provider<Timeouts> timeoutsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.isSitePendingCreateProvider = isSitePendingCreateProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.noSiteWarningExperimentProvider = noSiteWarningExperimentProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
    this.timeoutsProvider = timeoutsProvider;
  }

  @Override
  public ProcessVerifyEmailFlowRepository get() {
    // Arguments are evaluated left to right, so mainSchedulerProvider is asked before
    // ioSchedulerProvider and timeoutsProvider is asked last. A provider that throws leaves the
    // later ones uncalled, and no repository is built.
    return newInstance(authAnalyticsProvider.get(), authInternalProvider.get(), authConfigProvider.get(), sitesAndProfileLoaderProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), accountStatsReporterProvider.get(), loginUseCaseProvider.get(), devicePolicyProvider.get(), isSitePendingCreateProvider.get(), externalScopeProvider.get(), mainDispatcherProvider.get(), noSiteWarningExperimentProvider.get(), noSiteWarningAnalyticsProvider.get(), timeoutsProvider.get());
  }

  /**
   * Does the same as the constructor, with the fifteen providers in the same order.
   */
  public static ProcessVerifyEmailFlowRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<IsSitePendingCreate> isSitePendingCreateProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider, Provider<Timeouts> timeoutsProvider) {
    return new ProcessVerifyEmailFlowRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, sitesAndProfileLoaderProvider, mainSchedulerProvider, ioSchedulerProvider, accountStatsReporterProvider, loginUseCaseProvider, devicePolicyProvider, isSitePendingCreateProvider, externalScopeProvider, mainDispatcherProvider, noSiteWarningExperimentProvider, noSiteWarningAnalyticsProvider, timeoutsProvider);
  }

  /**
   * Hands its arguments straight to the repository constructor in the same order. Only
   * mainScheduler and ioScheduler share a type, so theirs is the one order the compiler cannot
   * check.
   */
  public static ProcessVerifyEmailFlowRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig authConfig, SitesAndProfileLoader sitesAndProfileLoader, Scheduler mainScheduler, Scheduler ioScheduler, AccountStatsReporter accountStatsReporter, LoginUseCase loginUseCase, DevicePolicyApi devicePolicy, IsSitePendingCreate isSitePendingCreate, CoroutineScope externalScope, CoroutineDispatcher mainDispatcher, NoSiteWarningExperiment noSiteWarningExperiment, NoSiteWarningAnalytics noSiteWarningAnalytics, Timeouts timeouts) {
    return new ProcessVerifyEmailFlowRepository(authAnalytics, authInternal, authConfig, sitesAndProfileLoader, mainScheduler, ioScheduler, accountStatsReporter, loginUseCase, devicePolicy, isSitePendingCreate, externalScope, mainDispatcher, noSiteWarningExperiment, noSiteWarningAnalytics, timeouts);
  }
}
