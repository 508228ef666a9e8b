/*
 * Dagger factory for the process-wide CoroutineScope from ConcurrencyModule. Whether get() returns
 * one shared scope or a new one each time rests on the module method, since this factory stores
 * nothing but the module; a null result throws through checkNotNullFromProvides.
 */
package com.atlassian.android.jira.core.base.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConcurrencyModule_ProvideProcessCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvideProcessCoroutineScopeFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideProcessCoroutineScope(module);
  }

  public static ConcurrencyModule_ProvideProcessCoroutineScopeFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvideProcessCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideProcessCoroutineScope(ConcurrencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessCoroutineScope());
  }
}
