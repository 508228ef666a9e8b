/*
 * Builds the object graph for device integrity from one DeviceIntegrityDaggerModule and uses it to
 * fill a DeviceIntegrityModule. The Builder insists on the module. The private implementation then
 * wires a provider for each dependency inside initialize, passing earlier providers into later
 * factories. Most providers are wrapped so that each value is created once and reused for the life
 * of the component. inject copies five of those values into the target's fields through the static
 * methods of DeviceIntegrityModule_MembersInjector.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule_MembersInjector;
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerDeviceIntegrityComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DeviceIntegrityDaggerModule deviceIntegrityDaggerModule;

    private Builder() {
    }

    public Builder deviceIntegrityDaggerModule(DeviceIntegrityDaggerModule deviceIntegrityDaggerModule) {
      // Preconditions.checkNotNull throws a NullPointerException here for a null module, so the
      // error shows at this call rather than later at build().
      this.deviceIntegrityDaggerModule = Preconditions.checkNotNull(deviceIntegrityDaggerModule);
      return this;
    }

    public DeviceIntegrityComponent build() {
      // Throws an IllegalStateException naming DeviceIntegrityDaggerModule if the setter was never
      // called, so build() cannot produce a component without a module.
      Preconditions.checkBuilderRequirement(deviceIntegrityDaggerModule, DeviceIntegrityDaggerModule.class);
      return new DeviceIntegrityComponentImpl(deviceIntegrityDaggerModule);
    }
  }

  private static final class DeviceIntegrityComponentImpl implements DeviceIntegrityComponent {
    private final DeviceIntegrityComponentImpl deviceIntegrityComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<DeviceIntegrityStorage> provideStorageProvider;

    private Provider<DeviceIntegrityAnalytics> provideAnalyticsProvider;

    private Provider<DeviceRebootChecker> provideDeviceRebootCheckerProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<LocalIntegrityProvider> provideLocalIntegrityProvider;

    private Provider<MobileKitScheduler> provideMobileKitSchedulerProvider;

    private Provider<AppTrustModuleApi> provideAppTrustApiProvider;

    private Provider<RemoteIntegrityProvider> provideRemoteIntegrityProvider;

    private DeviceIntegrityComponentImpl(DeviceIntegrityDaggerModule deviceIntegrityDaggerModuleParam) {

      initialize(deviceIntegrityDaggerModuleParam);

    }

    private Provider<DeviceIntegrityClock> provideClockProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final DeviceIntegrityDaggerModule deviceIntegrityDaggerModuleParam) {
      // DoubleCheck.provider calls the factory on the first get(), under a lock for concurrent
      // first calls, and returns that same object on every later get(). All consumers in this
      // component therefore share one context, and the same holds for each other wrapped provider.
      this.provideContextProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideContextFactory.create(deviceIntegrityDaggerModuleParam));
      this.provideClockProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideClockFactory.create(deviceIntegrityDaggerModuleParam));
      this.provideDispatcherProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory.create(deviceIntegrityDaggerModuleParam));
      this.provideStorageProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideStorageFactory.create(deviceIntegrityDaggerModuleParam, provideContextProvider, provideClockProvider, provideDispatcherProvider));
      this.provideAnalyticsProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideAnalyticsFactory.create(deviceIntegrityDaggerModuleParam));
      this.provideDeviceRebootCheckerProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory.create(deviceIntegrityDaggerModuleParam, provideStorageProvider, provideAnalyticsProvider, provideDispatcherProvider));
      this.provideDevicePolicyProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory.create(deviceIntegrityDaggerModuleParam));
      this.provideLocalIntegrityProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory.create(deviceIntegrityDaggerModuleParam, provideContextProvider, provideStorageProvider, provideDevicePolicyProvider, provideAnalyticsProvider, provideDispatcherProvider));
      // This provider is not wrapped in DoubleCheck, so each get() on it calls the module again
      // instead of returning one cached scheduler.
      this.provideMobileKitSchedulerProvider = DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory.create(deviceIntegrityDaggerModuleParam, provideContextProvider);
      this.provideAppTrustApiProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory.create(deviceIntegrityDaggerModuleParam, provideContextProvider));
      this.provideRemoteIntegrityProvider = DoubleCheck.provider(DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProviderFactory.create(deviceIntegrityDaggerModuleParam, provideStorageProvider, provideDevicePolicyProvider, provideMobileKitSchedulerProvider, provideDispatcherProvider, provideAppTrustApiProvider, provideAnalyticsProvider));
    }

    @Override
    public void inject(DeviceIntegrityModule module) {
      injectDeviceIntegrityModule(module);
    }

    /**
     * The remote and local integrity providers and the reboot checker were built from the same
     * cached storage and analytics providers whose values are written to the target's fields here.
     * Calling inject on two modules from one component gives both the same instances, while a
     * second component built from a new Builder has its own.
     */
    private DeviceIntegrityModule injectDeviceIntegrityModule(DeviceIntegrityModule instance) {
      DeviceIntegrityModule_MembersInjector.injectStorage(instance, provideStorageProvider.get());
      DeviceIntegrityModule_MembersInjector.injectRebootChecker(instance, provideDeviceRebootCheckerProvider.get());
      DeviceIntegrityModule_MembersInjector.injectLocalProvider(instance, provideLocalIntegrityProvider.get());
      DeviceIntegrityModule_MembersInjector.injectRemoteProvider(instance, provideRemoteIntegrityProvider.get());
      DeviceIntegrityModule_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }
  }
}
