/*
 * Dagger factory for DeviceIntegrityStorage, built from a Context, a clock and a dispatcher
 * provider. get() resolves those three providers in that order and passes them positionally to the
 * module's provideStorage. checkNotNullFromProvides throws if the module returned null. The
 * storage instance this yields is the one that both integrity providers and the reboot checker
 * receive through their own factories.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIntegrityDaggerModule_ProvideStorageFactory implements Factory<DeviceIntegrityStorage> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Clock used by storage to derive the boot time.
   */
  private final Provider<DeviceIntegrityClock> clockProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DeviceIntegrityDaggerModule_ProvideStorageFactory(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider, Provider<DeviceIntegrityClock> clockProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceIntegrityStorage get() {
    // The three inputs are resolved on each call; whether storage is shared depends on the scoping
    // of this binding in the component.
    return provideStorage(module, contextProvider.get(), clockProvider.get(), dispatcherProviderProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideStorageFactory create(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider, Provider<DeviceIntegrityClock> clockProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DeviceIntegrityDaggerModule_ProvideStorageFactory(module, contextProvider, clockProvider, dispatcherProviderProvider);
  }

  public static DeviceIntegrityStorage provideStorage(DeviceIntegrityDaggerModule instance, Context context, DeviceIntegrityClock clock, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(context, clock, dispatcherProvider));
  }
}
