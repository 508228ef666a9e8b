/*
 * Supplies the DispatcherProvider that EUSDaggerModule makes, with no other inputs. get() calls
 * the module every time and throws NullPointerException on a null result. DaggerEUSComponent wraps
 * this factory in DoubleCheck, so one instance is shared across its component.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EUSDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final EUSDaggerModule module;

  public EUSDaggerModule_ProvideDispatcherProviderFactory(EUSDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static EUSDaggerModule_ProvideDispatcherProviderFactory create(EUSDaggerModule module) {
    return new EUSDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(EUSDaggerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDispatcherProvider());
  }
}
