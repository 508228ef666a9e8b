/*
 * Dagger factory for RemoteIntegrityProvider, the binding in this package with the widest set of
 * inputs. It holds the module and six Providers: storage, device policy, scheduler, dispatcher
 * provider, app trust API and analytics. On each get() it resolves all six in that order and
 * passes them positionally to the module's provideRemoteIntegrityProvider. A null from the module
 * is turned into an exception by checkNotNullFromProvides. Several of these inputs have factories
 * of their own in this package, so building this provider pulls in the scheduler and app trust
 * graphs.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory implements Factory<RemoteIntegrityProvider> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Scheduler built from the Context by its own factory.
   */
  private final Provider<MobileKitScheduler> mobileKitSchedulerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * App trust API, also built from the Context by its own factory.
   */
  private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  public DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory(DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<MobileKitScheduler> mobileKitSchedulerProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AppTrustModuleApi> appTrustModuleApiProvider, Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.mobileKitSchedulerProvider = mobileKitSchedulerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.appTrustModuleApiProvider = appTrustModuleApiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoteIntegrityProvider get() {
    // Each provider is resolved before the module is called, so an exception from any of them, for
    // example while building the app trust API, aborts construction without calling the module.
    // The argument order must stay aligned with the module's parameter list.
    return provideRemoteIntegrityProvider(module, storageProvider.get(), devicePolicyApiProvider.get(), mobileKitSchedulerProvider.get(), dispatcherProviderProvider.get(), appTrustModuleApiProvider.get(), analyticsProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory create(DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<MobileKitScheduler> mobileKitSchedulerProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AppTrustModuleApi> appTrustModuleApiProvider, Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    return new DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory(module, storageProvider, devicePolicyApiProvider, mobileKitSchedulerProvider, dispatcherProviderProvider, appTrustModuleApiProvider, analyticsProvider);
  }

  /**
   * Static entry point taking already-built dependencies in the same order as get() resolves them.
   */
  public static RemoteIntegrityProvider provideRemoteIntegrityProvider(DeviceIntegrityDaggerModule instance, DeviceIntegrityStorage storage, DevicePolicyApi devicePolicyApi, MobileKitScheduler mobileKitScheduler, DispatcherProvider dispatcherProvider, AppTrustModuleApi appTrustModuleApi, DeviceIntegrityAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteIntegrityProvider(storage, devicePolicyApi, mobileKitScheduler, dispatcherProvider, appTrustModuleApi, analytics));
  }
}
