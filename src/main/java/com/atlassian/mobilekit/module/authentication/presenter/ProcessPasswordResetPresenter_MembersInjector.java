/*
 * Fills the dependency fields of an already constructed ProcessPasswordResetPresenter, following
 * Dagger's MembersInjector contract. Its ten providers come through the constructor or create and
 * are held unused until injectMembers runs. That method then calls each provider once, setting the
 * schedulers through BasePresenter_MembersInjector, the auth collaborators through
 * AbsAuthPresenter_MembersInjector, and finally the account stats reporter and device policy
 * fields on the presenter. The dependency list and order match the ProcessInvitationPresenter
 * injector.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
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

public final class ProcessPasswordResetPresenter_MembersInjector implements MembersInjector<ProcessPasswordResetPresenter> {
  /**
   * Three providers of the same Scheduler type are distinguished only by where they sit in the
   * argument list.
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
   * Holds the provider for the DevicePolicyApi that ends up in the presenter's devicePolicy field.
   */
  private final Provider<DevicePolicyApi> devicePolicyProvider;

  /**
   * Assigns the ten providers as given; nothing is fetched or null-checked until injectMembers.
   */
  public ProcessPasswordResetPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  /**
   * Forwards to the constructor with the arguments in unchanged order and returns the injector
   * typed as MembersInjector.
   */
  public static MembersInjector<ProcessPasswordResetPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new ProcessPasswordResetPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider, devicePolicyProvider);
  }

  /**
   * Fetches from each provider once per call, in the order written. If a provider throws, the
   * fields after it are left as they were, while the earlier fields keep their new values.
   */
  @Override
  public void injectMembers(ProcessPasswordResetPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // These setters belong to AbsAuthPresenter_MembersInjector and receive this same presenter, so
    // the inherited auth fields are set there.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Fields on ProcessPasswordResetPresenter are written only after all the inherited ones.
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
  }

  /**
   * The annotation gives the full name of the written field. Assigning it from this class requires
   * that the field not be private; null is stored as is.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetPresenter.accountStatsReporter")
  public static void injectAccountStatsReporter(ProcessPasswordResetPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }

  /**
   * Stores the given policy object directly, overwriting any earlier value.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetPresenter.devicePolicy")
  public static void injectDevicePolicy(ProcessPasswordResetPresenter instance,
      DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }
}
