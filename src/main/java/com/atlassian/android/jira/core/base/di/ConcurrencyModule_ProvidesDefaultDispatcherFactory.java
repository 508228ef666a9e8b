/*
 * Dagger factory for the default CoroutineDispatcher: get() passes the stored ConcurrencyModule to
 * the static providesDefaultDispatcher, which calls the module method and lets
 * checkNotNullFromProvides throw if it returned null. The static method can also be called with a
 * module alone, without a factory.
 */
package com.atlassian.android.jira.core.base.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvidesDefaultDispatcherFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static ConcurrencyModule_ProvidesDefaultDispatcherFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesDefaultDispatcher(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
