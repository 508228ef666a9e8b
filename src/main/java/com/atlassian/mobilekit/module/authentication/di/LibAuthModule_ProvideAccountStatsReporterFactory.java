/*
 * Holds the module and forwards each get() to the static provideAccountStatsReporter, which calls
 * the module method of that name. Whether callers share one reporter depends on that method and on
 * the component, not on this class. checkNotNullFromProvides turns a null from the module into a
 * NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AccountStatsReporter through LibAuthModule.provideAccountStatsReporter; a new call on each get().
 */
public final class LibAuthModule_ProvideAccountStatsReporterFactory implements Factory<AccountStatsReporter> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAccountStatsReporterFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AccountStatsReporter get() {
    return provideAccountStatsReporter(module);
  }

  public static LibAuthModule_ProvideAccountStatsReporterFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAccountStatsReporterFactory(module);
  }

  public static AccountStatsReporter provideAccountStatsReporter(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStatsReporter());
  }
}
