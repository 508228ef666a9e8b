/*
 * Supplies an AuthenticationDelegate to the Dagger graph by collecting six dependencies from their
 * providers and passing them to the module's provideAuthenticationDelegate method. The constructor
 * and create() only store the module and the providers, and no dependency is resolved until get()
 * runs. Each get() call asks every provider for a value and passes the results to the static
 * helper, which rejects a null result. The class holds no delegate of its own, so every get() call
 * runs the module method again.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class UnauthenticatedModule_ProvideAuthenticationDelegateFactory implements Factory<AuthenticationDelegate> {
  private final UnauthenticatedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountProvider> accountProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells them
   * apart. Swapping the IO and main arguments in the constructor or in create() still compiles,
   * but the module then receives the schedulers the wrong way round.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<JiraV3EventTracker> jiraEventTrackerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public UnauthenticatedModule_ProvideAuthenticationDelegateFactory(
      UnauthenticatedModule module,
      Provider<Context> contextProvider, Provider<AccountProvider> accountProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraV3EventTracker> jiraEventTrackerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.jiraEventTrackerProvider = jiraEventTrackerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public AuthenticationDelegate get() {
    // Java evaluates arguments left to right, so the providers are called in this order: context,
    // account, IO scheduler, main scheduler, tracker, then logger. A provider that throws stops
    // the call before any later provider runs.
    return provideAuthenticationDelegate(module, contextProvider.get(), accountProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), jiraEventTrackerProvider.get(), errorEventLoggerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly, with the same argument order.
   */
  public static UnauthenticatedModule_ProvideAuthenticationDelegateFactory create(
      UnauthenticatedModule module,
      Provider<Context> contextProvider, Provider<AccountProvider> accountProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraV3EventTracker> jiraEventTrackerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new UnauthenticatedModule_ProvideAuthenticationDelegateFactory(module, contextProvider, accountProvider, ioSchedulerProvider, mainSchedulerProvider, jiraEventTrackerProvider, errorEventLoggerProvider);
  }

  /**
   * This static method is public, so code that already holds the resolved dependencies can build
   * the delegate from them without any providers.
   */
  public static AuthenticationDelegate provideAuthenticationDelegate(UnauthenticatedModule instance,
      Context context, AccountProvider accountProvider, Scheduler ioScheduler,
      Scheduler mainScheduler, JiraV3EventTracker jiraEventTracker,
      ErrorEventLogger errorEventLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationDelegate(context, accountProvider, ioScheduler, mainScheduler, jiraEventTracker, errorEventLogger));
  }
}
