/*
 * Injects five members into a ScreenRecordingFragment: the recording manager, a dispatching
 * Android injector, a New Relic logger, the account and the event tracker. injectMembers calls
 * get() on each provider in a fixed order and hands each value to its own static helper. Four
 * helpers assign fields directly, so those fields cannot be private. The tracker is the exception
 * and goes through a setter. Because the values come from providers at call time, injecting twice
 * can yield different or shared instances, depending on how each type is scoped.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ScreenRecordingFragment_MembersInjector implements MembersInjector<ScreenRecordingFragment> {
  /**
   * Supplies the ScreenRecordingManager written to the fragment's manager field.
   */
  private final Provider<ScreenRecordingManager> managerProvider;

  /**
   * Supplies the injector the fragment exposes for dispatching injection to objects it hosts, such
   * as the dialogs whose injectors are keyed by class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  /**
   * Supplies the Account; the value is read when injection runs, not when this injector is built.
   */
  private final Provider<Account> accountProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public ScreenRecordingFragment_MembersInjector(
      Provider<ScreenRecordingManager> managerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<Account> accountProvider, Provider<JiraUserEventTracker> trackerProvider) {
    this.managerProvider = managerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.accountProvider = accountProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ScreenRecordingFragment> create(
      Provider<ScreenRecordingManager> managerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider, Provider<Account> accountProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new ScreenRecordingFragment_MembersInjector(managerProvider, androidInjectorProvider, newRelicLoggerProvider, accountProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ScreenRecordingFragment instance) {
    // The order is manager, androidInjector, newRelicLogger, account, tracker; the tracker is set
    // last, after every field, through the setter.
    injectManager(instance, managerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNewRelicLogger(instance, newRelicLoggerProvider.get());
    injectAccount(instance, accountProvider.get());
    injectSetTracker$base_prodRelease(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment.manager")
  public static void injectManager(ScreenRecordingFragment instance,
      ScreenRecordingManager manager) {
    // Field write, so the manager field cannot be private.
    instance.manager = manager;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment.androidInjector")
  public static void injectAndroidInjector(ScreenRecordingFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Field write, so the androidInjector field cannot be private.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment.newRelicLogger")
  public static void injectNewRelicLogger(ScreenRecordingFragment instance,
      NewRelicLogger newRelicLogger) {
    // Field write, so the newRelicLogger field cannot be private.
    instance.newRelicLogger = newRelicLogger;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingFragment.account")
  public static void injectAccount(ScreenRecordingFragment instance, Account account) {
    // Field write, so the account field cannot be private.
    instance.account = account;
  }

  public static void injectSetTracker$base_prodRelease(ScreenRecordingFragment instance,
      JiraUserEventTracker tracker) {
    // Only member set through a method, so setter logic runs at injection.
    instance.setTracker$base_prodRelease(tracker);
  }
}
