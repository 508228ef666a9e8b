/*
 * Produces ChannelUseCases on request. get pulls the context, account repository, main scheduler,
 * io scheduler and app prefs from their providers in that order, then passes them to the module's
 * companion provider. The static provideChannelUseCases serves callers that already hold the
 * values. checkNotNullFromProvides turns a null returned by the module method into an immediate
 * exception, so a null never enters the graph.
 */
package com.atlassian.jira.feature.push.notification.impl.di;

import android.content.Context;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import rx.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory implements Factory<ChannelUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The main and io schedulers share the type Scheduler and are told apart only by their position
   * in the constructor and in create. Swapping the two arguments compiles but runs work on the
   * wrong threads.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AppPrefs> appPrefsProvider) {
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public ChannelUseCases get() {
    // Each call to get asks every provider again, so any unscoped dependency is created fresh on
    // each call.
    return provideChannelUseCases(contextProvider.get(), accountRepositoryProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), appPrefsProvider.get());
  }

  public static PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory create(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<AppPrefs> appPrefsProvider) {
    return new PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory(contextProvider, accountRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider, appPrefsProvider);
  }

  public static ChannelUseCases provideChannelUseCases(Context context, AccountRepository accountRepository, Scheduler mainScheduler, Scheduler ioScheduler, AppPrefs appPrefs) {
    return Preconditions.checkNotNullFromProvides(PushNotificationUnauthenticatedModule.Companion.provideChannelUseCases(context, accountRepository, mainScheduler, ioScheduler, appPrefs));
  }
}
