/*
 * Fills the injectable members of an AbsSignupPresenter from eight javax.inject providers supplied
 * up front. The constructor and create only store the providers and fetch nothing. injectMembers
 * later calls get() on each provider and passes the value to static inject helpers on
 * BasePresenter_MembersInjector and AbsAuthPresenter_MembersInjector. The three schedulers are
 * written first and the five auth members after them.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class AbsSignupPresenter_MembersInjector<ViewType extends AbsSignupMvpView>
    implements
        MembersInjector<AbsSignupPresenter<ViewType>> {
  /**
   * Three providers share the type Provider<Scheduler>, so only their argument position tells them
   * apart; swapping the io, main and computation arguments would still compile but wire the wrong
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public AbsSignupPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
  }

  /**
   * Static factory returning the Dagger MembersInjector interface; the caller's ViewType fixes
   * which presenter type the injector accepts.
   */
  public static <ViewType extends AbsSignupMvpView>
  MembersInjector<AbsSignupPresenter<ViewType>> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new AbsSignupPresenter_MembersInjector<ViewType>(ioSchedulerProvider,
        mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider,
        authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider);
  }

  @Override
  public void injectMembers(AbsSignupPresenter<ViewType> instance) {
    // No value is cached in this injector; whatever each provider returns at this call is what the
    // presenter receives.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // Auth-related members go through AbsAuthPresenter_MembersInjector's helpers, after all
    // scheduler members are set.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
  }
}
