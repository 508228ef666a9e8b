/*
 * Dagger factory for the debounce time in milliseconds from ConcurrencyModule; the module returns
 * a primitive long, so there is no null check, and get() boxes it into a Long.
 */
package com.atlassian.android.jira.core.base.di;

import dagger.internal.Factory;

public final class ConcurrencyModule_ProvideDebounceMillisFactory implements Factory<Long> {
  private final ConcurrencyModule module;

  public ConcurrencyModule_ProvideDebounceMillisFactory(ConcurrencyModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideDebounceMillis(module);
  }

  public static ConcurrencyModule_ProvideDebounceMillisFactory create(ConcurrencyModule module) {
    return new ConcurrencyModule_ProvideDebounceMillisFactory(module);
  }

  public static long provideDebounceMillis(ConcurrencyModule instance) {
    return instance.provideDebounceMillis();
  }
}
