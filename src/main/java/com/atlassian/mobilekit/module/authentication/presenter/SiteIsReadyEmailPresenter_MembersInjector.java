/*
 * Fills the injectable fields of a SiteIsReadyEmailPresenter from nine providers that are held
 * from construction on. injectMembers resolves each provider once per call and writes the values
 * in a fixed order. The three schedulers go in through BasePresenter_MembersInjector, the five
 * authentication collaborators through AbsAuthPresenter_MembersInjector, and accountStatsReporter
 * last through this class's own static setter. Reusing the superclass injectors' static methods
 * means the presenter type must be assignable to AbsAuthPresenter and BasePresenter, or those
 * calls would not compile.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SiteIsReadyEmailPresenter_MembersInjector implements MembersInjector<SiteIsReadyEmailPresenter> {
  /**
   * The three Scheduler providers share one type, so only their position in the constructor and
   * create parameter lists tells io, main and computation apart. Swapping two of those arguments
   * still compiles but hands the presenter the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so a provider whose
   * binding cannot yet produce a value does not fail here.
   */
  public SiteIsReadyEmailPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static MembersInjector<SiteIsReadyEmailPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    return new SiteIsReadyEmailPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider);
  }

  @Override
  public void injectMembers(SiteIsReadyEmailPresenter instance) {
    // Scheduler fields are written first, then the auth fields, then the presenter's own field.
    // Each get() is called once per injection, so whether repeated injections share objects
    // depends on each provider's binding. Values are assigned exactly as returned, with no null
    // check.
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The direct
   * assignment needs accountStatsReporter to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter.accountStatsReporter")
  public static void injectAccountStatsReporter(SiteIsReadyEmailPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }
}
