/*
 * Dagger Factory for OAuthRepository. The constructor stores nine providers. get asks each of them
 * for one value and hands the nine values to newInstance, in the order OAuthRepository's
 * constructor takes them. create is the static way to build the factory, and newInstance builds
 * the repository from plain values with no providers. The factory keeps no state besides the
 * providers, which it holds for its whole life.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a OAuthRepository from its dependencies; a new one on each call.
 */
public final class OAuthRepository_Factory implements Factory<OAuthRepository> {
  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthAnalytics> authTokenAnalyticsProvider;

  /**
   * Both scheduler providers have type Provider<Scheduler>, so only their position tells them
   * apart. Swapping ioSchedulerProvider and mainSchedulerProvider in a call to create or the
   * constructor still compiles, but it gives the repository its two schedulers the other way
   * round.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  private final Provider<EmailAddressComparator> emailAddressComparatorProvider;

  private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;

  /**
   * A coroutine DispatcherProvider held beside the Rx schedulers; the repository receives both
   * kinds.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<Timeouts> timeoutsProvider;

  public OAuthRepository_Factory(Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthAnalytics> authTokenAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<EmailAddressComparator> emailAddressComparatorProvider, Provider<AppTrustModuleApi> appTrustModuleApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<Timeouts> timeoutsProvider) {
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.authTokenAnalyticsProvider = authTokenAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.devicePolicyProvider = devicePolicyProvider;
    this.emailAddressComparatorProvider = emailAddressComparatorProvider;
    this.appTrustModuleApiProvider = appTrustModuleApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.timeoutsProvider = timeoutsProvider;
  }

  @Override
  public OAuthRepository get() {
    // The providers are read on each call, in field order. A provider that builds new objects
    // therefore yields a fresh set of dependencies for each repository.
    return newInstance(oauthUseCaseProvider.get(), authTokenAnalyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), devicePolicyProvider.get(), emailAddressComparatorProvider.get(), appTrustModuleApiProvider.get(), dispatcherProviderProvider.get(), timeoutsProvider.get());
  }

  public static OAuthRepository_Factory create(Provider<OAuthUseCase> oauthUseCaseProvider, Provider<AuthAnalytics> authTokenAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<DevicePolicyApi> devicePolicyProvider, Provider<EmailAddressComparator> emailAddressComparatorProvider, Provider<AppTrustModuleApi> appTrustModuleApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<Timeouts> timeoutsProvider) {
    return new OAuthRepository_Factory(oauthUseCaseProvider, authTokenAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, devicePolicyProvider, emailAddressComparatorProvider, appTrustModuleApiProvider, dispatcherProviderProvider, timeoutsProvider);
  }

  /**
   * Parameters map one to one onto OAuthRepository's constructor. Of the two adjacent Scheduler
   * parameters, ioScheduler comes before mainScheduler.
   */
  public static OAuthRepository newInstance(OAuthUseCase oauthUseCase, AuthAnalytics authTokenAnalytics, Scheduler ioScheduler, Scheduler mainScheduler, DevicePolicyApi devicePolicy, EmailAddressComparator emailAddressComparator, AppTrustModuleApi appTrustModuleApi, DispatcherProvider dispatcherProvider, Timeouts timeouts) {
    return new OAuthRepository(oauthUseCase, authTokenAnalytics, ioScheduler, mainScheduler, devicePolicy, emailAddressComparator, appTrustModuleApi, dispatcherProvider, timeouts);
  }
}
