/*
 * Builds an InviteUserViewModel from seven injected dependencies: the can-invite store, the user
 * event tracker, the current-user provider, two Schedulers, an Android Context and the JSD rebrand
 * config. get() resolves every provider and forwards the values, in a fixed order, to newInstance,
 * which calls the view model constructor. Nothing is cached, so each get() creates a new view
 * model.
 */
package com.atlassian.android.jira.core.features.invite;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig;
import com.atlassian.android.jira.core.features.invite.data.CanInviteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InviteUserViewModel_Factory implements Factory<InviteUserViewModel> {
  private final Provider<CanInviteStore> canInviteStoreProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<MyselfProvider> myselfProvider;

  /**
   * The io and main schedulers share the type Scheduler, so only their position in the argument
   * lists tells them apart; swapping the two would still compile but would hand each one to the
   * other constructor parameter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<JsdRebrandConfig> jsdRebrandConfigProvider;

  public InviteUserViewModel_Factory(Provider<CanInviteStore> canInviteStoreProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<MyselfProvider> myselfProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Context> contextProvider, Provider<JsdRebrandConfig> jsdRebrandConfigProvider) {
    this.canInviteStoreProvider = canInviteStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.myselfProvider = myselfProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.contextProvider = contextProvider;
    this.jsdRebrandConfigProvider = jsdRebrandConfigProvider;
  }

  @Override
  public InviteUserViewModel get() {
    // Provider order here must match the parameter order of newInstance; for the two Scheduler
    // arguments the compiler cannot catch a mismatch.
    return newInstance(canInviteStoreProvider.get(), analyticsProvider.get(), myselfProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), contextProvider.get(), jsdRebrandConfigProvider.get());
  }

  public static InviteUserViewModel_Factory create(
      Provider<CanInviteStore> canInviteStoreProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<MyselfProvider> myselfProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Context> contextProvider, Provider<JsdRebrandConfig> jsdRebrandConfigProvider) {
    return new InviteUserViewModel_Factory(canInviteStoreProvider, analyticsProvider, myselfProvider, ioSchedulerProvider, mainSchedulerProvider, contextProvider, jsdRebrandConfigProvider);
  }

  public static InviteUserViewModel newInstance(CanInviteStore canInviteStore,
      JiraUserEventTracker analytics, MyselfProvider myselfProvider, Scheduler ioScheduler,
      Scheduler mainScheduler, Context context, JsdRebrandConfig jsdRebrandConfig) {
    // Arguments pass straight through in the order the constructor declares them, with no checks
    // or defaults applied.
    return new InviteUserViewModel(canInviteStore, analytics, myselfProvider, ioScheduler, mainScheduler, context, jsdRebrandConfig);
  }
}
