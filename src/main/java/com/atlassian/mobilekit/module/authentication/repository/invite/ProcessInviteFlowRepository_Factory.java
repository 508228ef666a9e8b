/*
 * Puts a ProcessInviteFlowRepository into dependency injection. create() or the constructor stores
 * nine providers. Each get() resolves all nine and passes the values through newInstance to the
 * repository's constructor. The dependencies include a SitesAndProfileLoader, the login use case,
 * device policy, account stats reporting, analytics, and a main and an io rx Scheduler.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a ProcessInviteFlowRepository from its dependencies; a new one on each call.
 */
public final class ProcessInviteFlowRepository_Factory implements Factory<ProcessInviteFlowRepository> {
  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Main and io are both Scheduler and are told apart only by position: main is third and io is
   * fourth in the constructor, get() and newInstance alike. Swapping them compiles, but each
   * Scheduler then takes the other's place in the repository.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Typed as the SitesAndProfileLoader interface, so which implementation arrives is decided by
   * this provider's binding, not by this factory.
   */
  private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Only stores the providers. None is called or null-checked, so a missing or failing binding
   * shows up at the first get() rather than when the factory is built.
   */
  public ProcessInviteFlowRepository_Factory(Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public ProcessInviteFlowRepository get() {
    // The nine providers are read left to right. If the fifth, the login use case, throws, the
    // first four have already been resolved, the exception reaches the caller and no repository is
    // built.
    return newInstance(authInternalProvider.get(), authConfigProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), loginUseCaseProvider.get(), sitesAndProfileLoaderProvider.get(), devicePolicyProvider.get(), accountStatsReporterProvider.get(), authAnalyticsProvider.get());
  }

  /**
   * Equivalent to the constructor. No provider is resolved until get().
   */
  public static ProcessInviteFlowRepository_Factory create(Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new ProcessInviteFlowRepository_Factory(authInternalProvider, authConfigProvider, mainSchedulerProvider, ioSchedulerProvider, loginUseCaseProvider, sitesAndProfileLoaderProvider, devicePolicyProvider, accountStatsReporterProvider, authAnalyticsProvider);
  }

  /**
   * Takes resolved values in the constructor's order, main before io, and passes them on without
   * checks.
   */
  public static ProcessInviteFlowRepository newInstance(AuthInternalApi authInternal, AuthConfig authConfig, Scheduler mainScheduler, Scheduler ioScheduler, LoginUseCase loginUseCase, SitesAndProfileLoader sitesAndProfileLoader, DevicePolicyApi devicePolicy, AccountStatsReporter accountStatsReporter, AuthAnalytics authAnalytics) {
    return new ProcessInviteFlowRepository(authInternal, authConfig, mainScheduler, ioScheduler, loginUseCase, sitesAndProfileLoader, devicePolicy, accountStatsReporter, authAnalytics);
  }
}
