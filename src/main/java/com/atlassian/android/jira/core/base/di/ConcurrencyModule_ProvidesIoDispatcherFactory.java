/*
 * Dagger factory for the io CoroutineDispatcher taken from ConcurrencyModule; each get() calls the
 * module afresh, and checkNotNullFromProvides turns a null from it into an exception.
 */
package com.atlassian.android.jira.core.base.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvidesIoDispatcherFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  /**
   * The factory holds only the module passed to create.
   */
  public static ConcurrencyModule_ProvidesIoDispatcherFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
