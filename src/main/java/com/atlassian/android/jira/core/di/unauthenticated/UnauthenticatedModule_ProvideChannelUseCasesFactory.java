/*
 * Supplies ChannelUseCases to the Dagger graph by resolving five dependencies from their providers
 * and calling the module's provideChannelUseCases method. Construction only stores the module and
 * the providers. Each get() call resolves them again and passes the results through the static
 * helper, which rejects a null result.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class UnauthenticatedModule_ProvideChannelUseCasesFactory implements Factory<ChannelUseCases> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountProvider> accountProvider;

  /**
   * Here the main scheduler comes before the IO scheduler, the reverse of the order in the
   * authentication delegate factory. Because both are Provider<Scheduler>, a call that copies the
   * argument order from that factory still compiles but swaps the two threads.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public UnauthenticatedModule_ProvideChannelUseCasesFactory(UnauthenticatedModule module,
      Provider<Context> contextProvider, Provider<AccountProvider> accountProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ChannelUseCases get() {
    // The providers are called left to right in declaration order, and the results go to the
    // module in that same order. The class caches nothing between calls.
    return provideChannelUseCases(module, contextProvider.get(), accountProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), appPrefsProvider.get());
  }

  public static UnauthenticatedModule_ProvideChannelUseCasesFactory create(
      UnauthenticatedModule module, Provider<Context> contextProvider,
      Provider<AccountProvider> accountProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<AppPrefs> appPrefsProvider) {
    return new UnauthenticatedModule_ProvideChannelUseCasesFactory(module, contextProvider, accountProvider, mainSchedulerProvider, ioSchedulerProvider, appPrefsProvider);
  }

  public static ChannelUseCases provideChannelUseCases(UnauthenticatedModule instance,
      Context context, AccountProvider accountProvider, Scheduler mainScheduler,
      Scheduler ioScheduler, AppPrefs appPrefs) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // callers never receive a null ChannelUseCases.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelUseCases(context, accountProvider, mainScheduler, ioScheduler, appPrefs));
  }
}
