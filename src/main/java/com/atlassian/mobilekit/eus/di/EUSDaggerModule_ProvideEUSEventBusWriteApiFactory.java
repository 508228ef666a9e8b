/*
 * Supplies the write side of the event bus. get() takes an EUSEventBus from its provider and hands
 * it to the module's provideEUSEventBusWriteApi. Because the read-API factory also takes an
 * EUSEventBus provider, both APIs can come from one bus if that provider returns the same
 * instance.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.eus.events.EUSEventBus;
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideEUSEventBusWriteApiFactory implements Factory<EUSEventBusWriteApi> {
  private final EUSDaggerModule module;

  private final Provider<EUSEventBus> eusEventBusProvider;

  public EUSDaggerModule_ProvideEUSEventBusWriteApiFactory(EUSDaggerModule module,
      Provider<EUSEventBus> eusEventBusProvider) {
    this.module = module;
    this.eusEventBusProvider = eusEventBusProvider;
  }

  @Override
  public EUSEventBusWriteApi get() {
    return provideEUSEventBusWriteApi(module, eusEventBusProvider.get());
  }

  public static EUSDaggerModule_ProvideEUSEventBusWriteApiFactory create(EUSDaggerModule module,
      Provider<EUSEventBus> eusEventBusProvider) {
    return new EUSDaggerModule_ProvideEUSEventBusWriteApiFactory(module, eusEventBusProvider);
  }

  public static EUSEventBusWriteApi provideEUSEventBusWriteApi(EUSDaggerModule instance,
      EUSEventBus eUSEventBus) {
    // A null returned by the module method becomes a NullPointerException here, not a null
    // dependency further on.
    return Preconditions.checkNotNullFromProvides(instance.provideEUSEventBusWriteApi(eUSEventBus));
  }
}
