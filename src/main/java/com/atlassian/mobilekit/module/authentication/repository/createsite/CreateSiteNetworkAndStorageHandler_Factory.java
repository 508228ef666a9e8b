/*
 * Puts a CreateSiteNetworkAndStorageHandler into dependency injection. create() or the constructor
 * stores six providers. Each get() resolves every provider once and passes the values through
 * newInstance to the handler's constructor. The handler takes the io scheduler before the main
 * one, matching its @Io and @Main parameters. It also takes a CoroutineScope, into which its
 * pending-site removal is launched.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite;

import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import rx.Scheduler;

/**
 * Builds a CreateSiteNetworkAndStorageHandler from its dependencies; a new one on each call.
 */
public final class CreateSiteNetworkAndStorageHandler_Factory implements Factory<CreateSiteNetworkAndStorageHandler> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<SignUpUseCases> signUpUseCaseProvider;

  /**
   * io and main are both Scheduler. The third argument is io and the fourth is main, as in the
   * handler's constructor. A swap would compile and would move the name check's subscribeOn and
   * observeOn onto the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RemoveProvisioningSite> removeProvisioningSiteProvider;

  /**
   * The handler launches its pending-site removal in the scope resolved here. Cancelling that
   * scope would cancel any removal still running.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Only stores the providers. None is called or null-checked here, so a missing binding shows up
   * only at the first get().
   */
  public CreateSiteNetworkAndStorageHandler_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<SignUpUseCases> signUpUseCaseProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<RemoveProvisioningSite> removeProvisioningSiteProvider, Provider<CoroutineScope> externalScopeProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.removeProvisioningSiteProvider = removeProvisioningSiteProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public CreateSiteNetworkAndStorageHandler get() {
    // The six providers are read left to right. A provider that throws stops the build after the
    // providers before it have already run, and the exception reaches the caller.
    return newInstance(authAnalyticsProvider.get(), signUpUseCaseProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), removeProvisioningSiteProvider.get(), externalScopeProvider.get());
  }

  public static CreateSiteNetworkAndStorageHandler_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<SignUpUseCases> signUpUseCaseProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<RemoveProvisioningSite> removeProvisioningSiteProvider, Provider<CoroutineScope> externalScopeProvider) {
    return new CreateSiteNetworkAndStorageHandler_Factory(authAnalyticsProvider, signUpUseCaseProvider, ioSchedulerProvider, mainSchedulerProvider, removeProvisioningSiteProvider, externalScopeProvider);
  }

  /**
   * Takes resolved values in the constructor's order, io before main, and passes them on
   * unchanged.
   */
  public static CreateSiteNetworkAndStorageHandler newInstance(AuthAnalytics authAnalytics, SignUpUseCases signUpUseCase, Scheduler ioScheduler, Scheduler mainScheduler, RemoveProvisioningSite removeProvisioningSite, CoroutineScope externalScope) {
    return new CreateSiteNetworkAndStorageHandler(authAnalytics, signUpUseCase, ioScheduler, mainScheduler, removeProvisioningSite, externalScope);
  }
}
