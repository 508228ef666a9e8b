/*
 * Builds the EUSEventBus itself from a DispatcherProvider and a LifecycleOwner, both pulled from
 * providers on each get(). The read and write API factories each take an EUSEventBus provider, so
 * the bus is the root of that chain of dependencies.
 */
package com.atlassian.mobilekit.eus.di;

import androidx.lifecycle.LifecycleOwner;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.events.EUSEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideEventBusFactory implements Factory<EUSEventBus> {
  private final EUSDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * The constructor only stores the providers. Neither dependency is resolved until get() runs.
   */
  public EUSDaggerModule_ProvideEventBusFactory(EUSDaggerModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public EUSEventBus get() {
    // Java evaluates arguments left to right, so the dispatcher is resolved before the lifecycle
    // owner on every call.
    return provideEventBus(module, dispatcherProvider.get(), lifecycleOwnerProvider.get());
  }

  public static EUSDaggerModule_ProvideEventBusFactory create(EUSDaggerModule module,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new EUSDaggerModule_ProvideEventBusFactory(module, dispatcherProvider, lifecycleOwnerProvider);
  }

  public static EUSEventBus provideEventBus(EUSDaggerModule instance,
      DispatcherProvider dispatcherProvider, LifecycleOwner lifecycleOwner) {
    // The module result is checked for null before it is returned, so a null bus fails here at
    // once.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus(dispatcherProvider, lifecycleOwner));
  }
}
