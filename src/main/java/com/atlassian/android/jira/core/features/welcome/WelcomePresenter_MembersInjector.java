/*
 * Fills four fields of an already built WelcomePresenter from Dagger providers: app preferences, a
 * user event tracker, and two RxJava schedulers marked Io and Main. The constructor or create only
 * stores the providers. injectMembers then asks each provider for a value and hands it to a static
 * setter that writes the matching field directly. The static setters can also be called on their
 * own to set one field without building the injector.
 */
package com.atlassian.android.jira.core.features.welcome;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * Both scheduler providers have the same type, so only argument position tells them apart: the
   * third constructor argument feeds the Io field and the fourth feeds the Main field, and
   * swapping them still compiles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public WelcomePresenter_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static MembersInjector<WelcomePresenter> create(Provider<AppPrefs> appPrefsProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new WelcomePresenter_MembersInjector(appPrefsProvider, analyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  @Override
  public void injectMembers(WelcomePresenter instance) {
    // Each provider's get runs once per injectMembers call, and the fields are written in this
    // fixed order.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.welcome.WelcomePresenter.appPrefs")
  public static void injectAppPrefs(WelcomePresenter instance, AppPrefs appPrefs) {
    // This is a plain field write from outside the class, so WelcomePresenter must keep these
    // fields visible within the package.
    instance.appPrefs = appPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.welcome.WelcomePresenter.analytics")
  public static void injectAnalytics(WelcomePresenter instance,
      JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * The qualifier here records which scheduler binding belongs in this field; a caller using the
   * setter directly must pass the Io one.
   */
  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.welcome.WelcomePresenter.ioScheduler")
  public static void injectIoScheduler(WelcomePresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.welcome.WelcomePresenter.mainScheduler")
  public static void injectMainScheduler(WelcomePresenter instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
