/*
 * Fills the dependency fields of an already constructed ProcessInvitationPresenter, following
 * Dagger's MembersInjector contract. The ten providers handed to the constructor or to create are
 * only stored. Later, injectMembers pulls one value from each: schedulers first through
 * BasePresenter_MembersInjector, then the auth collaborators through
 * AbsAuthPresenter_MembersInjector, and finally the account stats reporter and device policy
 * fields on the presenter. No value is kept between calls.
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

public final class ProcessInvitationPresenter_MembersInjector implements MembersInjector<ProcessInvitationPresenter> {
  /**
   * The three scheduler providers share one type, so only argument order keeps them apart.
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
   * Supplies the DevicePolicyApi that injectDevicePolicy writes into the presenter's devicePolicy
   * field.
   */
  private final Provider<DevicePolicyApi> devicePolicyProvider;

  /**
   * Stores references only; building the dependencies is deferred to injectMembers, and a null
   * provider is noticed only there.
   */
  public ProcessInvitationPresenter_MembersInjector(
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
   * Returns a new injector built from the same ten arguments in the same order.
   */
  public static MembersInjector<ProcessInvitationPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new ProcessInvitationPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, accountStatsReporterProvider, devicePolicyProvider);
  }

  /**
   * One get() per provider per call, in the order written. A throwing provider stops the sequence,
   * leaving the later fields untouched.
   */
  @Override
  public void injectMembers(ProcessInvitationPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // The shared auth fields are written by the AbsAuthPresenter setters, which receive this same
    // presenter.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // Subclass fields come after every inherited field.
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
  }

  /**
   * The annotation records which field is written. Direct assignment means the field cannot be
   * private, and the value, null included, is stored without checks.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter.accountStatsReporter")
  public static void injectAccountStatsReporter(ProcessInvitationPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }

  /**
   * The provider is named devicePolicyProvider and the target field devicePolicy, and this setter
   * links the two.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter.devicePolicy")
  public static void injectDevicePolicy(ProcessInvitationPresenter instance,
      DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }
}
