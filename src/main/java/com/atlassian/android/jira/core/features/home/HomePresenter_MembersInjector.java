/*
 * Fills the dependency fields of an already built HomePresenter. The constructor stores one
 * provider per field. injectMembers asks each provider for a value and hands it to the matching
 * static inject method, which assigns the field directly. Each static method can also be called on
 * its own with a ready value. Since the assignments reach the fields from outside the class, those
 * fields must be visible within this package.
 */
package com.atlassian.android.jira.core.features.home;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main;
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds nine providers, one per injected field; none is called until injectMembers runs.
 */
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<GoogleApiProvider> googleApiProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * Its setter carries the GenericNotificationsClient qualifier, marking which NotificationsClient
   * binding this provider stands for.
   */
  private final Provider<NotificationsClient> notificationsClientProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<MobileConfigPublisher> mobileConfigPublisherProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>. Only their position in the
   * constructor tells them apart, matching the Io and Main qualifiers on their setters.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * Argument order must match the fields: swapping ioSchedulerProvider and mainSchedulerProvider
   * still compiles but gives the presenter each other's scheduler.
   */
  public HomePresenter_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<GoogleApiProvider> googleApiProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<AccountProvider> accountProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    // Each provider is stored as given, without null checks.
    this.appPrefsProvider = appPrefsProvider;
    this.googleApiProvider = googleApiProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.notificationsClientProvider = notificationsClientProvider;
    this.accountProvider = accountProvider;
    this.mobileConfigPublisherProvider = mobileConfigPublisherProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor; a static entry point taking the providers in the same order.
   */
  public static MembersInjector<HomePresenter> create(Provider<AppPrefs> appPrefsProvider,
      Provider<GoogleApiProvider> googleApiProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<AccountProvider> accountProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new HomePresenter_MembersInjector(appPrefsProvider, googleApiProvider, dateTimeProvider, notificationsClientProvider, accountProvider, mobileConfigPublisherProvider, ioSchedulerProvider, mainSchedulerProvider, analyticsProvider);
  }

  /**
   * Assigns the fields in the listed order, calling get on each provider every time. If one get
   * throws, the fields before it are already set and the ones after stay untouched.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectAppPrefs(instance, appPrefsProvider.get());
    injectGoogleApiProvider(instance, googleApiProvider.get());
    injectDateTimeProvider(instance, dateTimeProvider.get());
    injectNotificationsClient(instance, notificationsClientProvider.get());
    injectAccountProvider(instance, accountProvider.get());
    injectMobileConfigPublisher(instance, mobileConfigPublisherProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Public and static so a caller with a value in hand can set one field without building the
   * injector.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.appPrefs")
  public static void injectAppPrefs(HomePresenter instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.googleApiProvider")
  public static void injectGoogleApiProvider(HomePresenter instance,
      GoogleApiProvider googleApiProvider) {
    instance.googleApiProvider = googleApiProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.dateTimeProvider")
  public static void injectDateTimeProvider(HomePresenter instance,
      DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }

  /**
   * The qualifier records which NotificationsClient binding feeds this field; the assignment
   * itself ignores it.
   */
  @GenericNotificationsClient
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.notificationsClient")
  public static void injectNotificationsClient(HomePresenter instance,
      NotificationsClient notificationsClient) {
    instance.notificationsClient = notificationsClient;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.accountProvider")
  public static void injectAccountProvider(HomePresenter instance,
      AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.mobileConfigPublisher")
  public static void injectMobileConfigPublisher(HomePresenter instance,
      MobileConfigPublisher mobileConfigPublisher) {
    instance.mobileConfigPublisher = mobileConfigPublisher;
  }

  /**
   * Io and Main are the only difference between this and the next setter, both taking a Scheduler.
   */
  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.ioScheduler")
  public static void injectIoScheduler(HomePresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.mainScheduler")
  public static void injectMainScheduler(HomePresenter instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  /**
   * The field named analytics holds a JiraUserEventTracker; injectAnalytics is the last step of
   * injectMembers.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomePresenter.analytics")
  public static void injectAnalytics(HomePresenter instance, JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }
}
