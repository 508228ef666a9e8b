/*
 * Fills the dependency fields of an already constructed JoinableSitesPresenter, following Dagger's
 * MembersInjector contract with javax.inject Providers. The constructor, or the static create
 * factory, stores eleven providers, and injectMembers later pulls one value from each and writes
 * it into the presenter. The three schedulers go through BasePresenter_MembersInjector and the
 * five auth collaborators through AbsAuthPresenter_MembersInjector, and only then are the three
 * fields named for JoinableSitesPresenter set. Nothing is cached here, so every injectMembers call
 * asks every provider again.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class JoinableSitesPresenter_MembersInjector implements MembersInjector<JoinableSitesPresenter> {
  /**
   * Three fields share the type Provider<Scheduler>, so only their position in the constructor
   * tells them apart; swapping two of those arguments still compiles and puts the wrong scheduler
   * into the presenter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<JoinableSiteTracker> joinableSiteTrackerProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Keeps each provider without calling it, so no dependency is built until injectMembers runs. No
   * argument is checked for null, so a null provider fails only later, with a NullPointerException
   * at its get() call.
   */
  public JoinableSitesPresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<JoinableSiteTracker> joinableSiteTrackerProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.joinableSiteTrackerProvider = joinableSiteTrackerProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  /**
   * Forwards its eleven arguments to the constructor in the same order and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<JoinableSitesPresenter> create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<MobileKitAuth> mobileKitAuthProvider,
      Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider,
      Provider<JoinableSiteTracker> joinableSiteTrackerProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new JoinableSitesPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, joinableSiteTrackerProvider, deviceComplianceModuleApiProvider, devicePolicyApiProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order written, and passes each result to a
   * setter. Whether this yields a fresh or a shared object depends on how the provider is bound.
   * If any get() throws, the fields after it stay unset while the earlier ones keep their new
   * values.
   */
  @Override
  public void injectMembers(JoinableSitesPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // The same presenter is handed to the AbsAuthPresenter setters, so those shared auth fields
    // are written by that class and not here.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // The fields specific to this presenter are set last, after every inherited field is in place.
    injectJoinableSiteTracker(instance, joinableSiteTrackerProvider.get());
    injectDeviceComplianceModuleApi(instance, deviceComplianceModuleApiProvider.get());
    injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes. Because the
   * field is assigned directly from this class, it cannot be private; the value is stored as
   * given, null included.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter.joinableSiteTracker")
  public static void injectJoinableSiteTracker(JoinableSitesPresenter instance,
      JoinableSiteTracker joinableSiteTracker) {
    instance.joinableSiteTracker = joinableSiteTracker;
  }

  /**
   * Same direct-assignment rule as the tracker setter: the value passed in, null included,
   * replaces whatever the field held.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter.deviceComplianceModuleApi")
  public static void injectDeviceComplianceModuleApi(JoinableSitesPresenter instance,
      DeviceComplianceModuleApi deviceComplianceModuleApi) {
    instance.deviceComplianceModuleApi = deviceComplianceModuleApi;
  }

  /**
   * Can also be called on its own, for example from a test, to set just this one field without
   * running injectMembers.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter.devicePolicyApi")
  public static void injectDevicePolicyApi(JoinableSitesPresenter instance, DevicePolicyApi devicePolicyApi) {
    instance.devicePolicyApi = devicePolicyApi;
  }
}
