/*
 * Supplies the read-only side of the event bus. get() pulls an EUSEventBus from its provider and
 * passes it to the module's provideEUSEventBusReadApi. The static helper does the same for a
 * caller that already holds a bus. No result is kept, so every get() repeats both steps.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.eus.events.EUSEventBus;
import com.atlassian.mobilekit.eus.events.EUSEventBusReadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideEUSEventBusReadApiFactory implements Factory<EUSEventBusReadApi> {
  private final EUSDaggerModule module;

  private final Provider<EUSEventBus> eusEventBusProvider;

  public EUSDaggerModule_ProvideEUSEventBusReadApiFactory(EUSDaggerModule module,
      Provider<EUSEventBus> eusEventBusProvider) {
    this.module = module;
    this.eusEventBusProvider = eusEventBusProvider;
  }

  @Override
  public EUSEventBusReadApi get() {
    return provideEUSEventBusReadApi(module, eusEventBusProvider.get());
  }

  public static EUSDaggerModule_ProvideEUSEventBusReadApiFactory create(EUSDaggerModule module,
      Provider<EUSEventBus> eusEventBusProvider) {
    return new EUSDaggerModule_ProvideEUSEventBusReadApiFactory(module, eusEventBusProvider);
  }

  public static EUSEventBusReadApi provideEUSEventBusReadApi(EUSDaggerModule instance,
      EUSEventBus eUSEventBus) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null read API never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideEUSEventBusReadApi(eUSEventBus));
  }
}
