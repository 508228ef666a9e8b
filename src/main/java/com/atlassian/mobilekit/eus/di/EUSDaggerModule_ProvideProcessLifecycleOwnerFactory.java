/*
 * Hands out the LifecycleOwner that the module's provideProcessLifecycleOwner returns. No other
 * dependency is involved. The event bus factory consumes this owner.
 */
package com.atlassian.mobilekit.eus.di;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EUSDaggerModule_ProvideProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final EUSDaggerModule module;

  public EUSDaggerModule_ProvideProcessLifecycleOwnerFactory(EUSDaggerModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideProcessLifecycleOwner(module);
  }

  public static EUSDaggerModule_ProvideProcessLifecycleOwnerFactory create(
      EUSDaggerModule module) {
    return new EUSDaggerModule_ProvideProcessLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideProcessLifecycleOwner(EUSDaggerModule instance) {
    // A null owner from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessLifecycleOwner());
  }
}
