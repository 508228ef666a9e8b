/*
 * Fills the dependency fields of an already constructed LoginPresenter, following Dagger's
 * MembersInjector contract. The eleven providers given to the constructor or to create are only
 * stored until injectMembers runs. That method takes one value from each provider: the schedulers
 * go through BasePresenter_MembersInjector, then the auth collaborators through
 * AbsAuthPresenter_MembersInjector, and last come the network manager, device information and
 * account stats reporter fields on LoginPresenter. Every call to injectMembers fetches each value
 * again.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.presenter.base.BasePresenter_MembersInjector;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * The io, main and computation providers all have the type Provider<Scheduler>, so the compiler
   * cannot catch them being passed in the wrong order.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<MobileKitAuth> mobileKitAuthProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  /**
   * Only copies references; no provider is called and no null check is made, so a missing provider
   * surfaces as a NullPointerException during injectMembers.
   */
  public LoginPresenter_MembersInjector(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mobileKitAuthProvider = mobileKitAuthProvider;
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order; it exists so callers can
   * depend on the MembersInjector type alone.
   */
  public static MembersInjector<LoginPresenter> create(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<MobileKitAuth> mobileKitAuthProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> authAnalyticsProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<AccountStatsReporter> accountStatsReporterProvider) {
    return new LoginPresenter_MembersInjector(ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider, mobileKitAuthProvider, authInternalProvider, authAnalyticsProvider, loginUseCaseProvider, authConfigProvider, networkManagerProvider, deviceInformationProvider, accountStatsReporterProvider);
  }

  /**
   * Each provider's get() is called once per call, in the order written. If one throws, the fields
   * after it keep whatever they held before, while the earlier fields keep their new values.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BasePresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BasePresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    // The presenter is passed to the AbsAuthPresenter setters, which write the shared auth fields,
    // so this class does not touch those fields directly.
    AbsAuthPresenter_MembersInjector.injectMobileKitAuth(instance, mobileKitAuthProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthInternal(instance, authInternalProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    AbsAuthPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    AbsAuthPresenter_MembersInjector.injectAuthConfig(instance, authConfigProvider.get());
    // The three fields belonging to LoginPresenter are set after all inherited fields.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectDeviceInformation(instance, deviceInformationProvider.get());
    injectAccountStatsReporter(instance, accountStatsReporterProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Because the assignment happens from
   * this class, the field must not be private, and the value is stored unchecked, null included.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter.networkManager")
  public static void injectNetworkManager(LoginPresenter instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  /**
   * Replaces the field with the given value. A second call simply overwrites the first.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter.deviceInformation")
  public static void injectDeviceInformation(LoginPresenter instance,
      DeviceInformation deviceInformation) {
    instance.deviceInformation = deviceInformation;
  }

  /**
   * Same direct assignment as the other setters; it can be called alone to set only this field.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter.accountStatsReporter")
  public static void injectAccountStatsReporter(LoginPresenter instance,
      AccountStatsReporter accountStatsReporter) {
    instance.accountStatsReporter = accountStatsReporter;
  }
}
