/*
 * Builds an OAuthRepository by resolving five Providers and passing their values, together with
 * the stored LibAuthTokenModule, to its provideOAuthRepository method. The constructor and create
 * only keep references. All resolution happens on each get call, and the result is null-checked
 * before it is returned.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class LibAuthTokenModule_ProvideOAuthRepositoryFactory implements Factory<OAuthRepository> {
  private final LibAuthTokenModule module;

  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthTokenAnalytics> authTokenAnalyticsProvider;

  /**
   * The two scheduler Providers have the same type and are told apart only by position, so
   * swapping the io and main arguments in create or in the constructor would still compile but
   * would pass the wrong Scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  public LibAuthTokenModule_ProvideOAuthRepositoryFactory(LibAuthTokenModule module,
      Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> authTokenAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.module = module;
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.authTokenAnalyticsProvider = authTokenAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  @Override
  public OAuthRepository get() {
    // The arguments are resolved left to right, from oauthUseCase to devicePolicy; whether each
    // call yields a new repository depends on the module method.
    return provideOAuthRepository(module, oauthUseCaseProvider.get(), authTokenAnalyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), devicePolicyProvider.get());
  }

  public static LibAuthTokenModule_ProvideOAuthRepositoryFactory create(LibAuthTokenModule module,
      Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> authTokenAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new LibAuthTokenModule_ProvideOAuthRepositoryFactory(module, oauthUseCaseProvider, authTokenAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, devicePolicyProvider);
  }

  /**
   * This static form lets callers build the value from arguments they have already resolved, and
   * it throws NullPointerException when the module returns null.
   */
  public static OAuthRepository provideOAuthRepository(LibAuthTokenModule instance,
      OAuthUseCase oauthUseCase, AuthTokenAnalytics authTokenAnalytics, Scheduler ioScheduler,
      Scheduler mainScheduler, DevicePolicyApi devicePolicy) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthRepository(oauthUseCase, authTokenAnalytics, ioScheduler, mainScheduler, devicePolicy));
  }
}
