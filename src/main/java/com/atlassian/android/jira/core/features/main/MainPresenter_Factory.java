/*
 * Assembles MainPresenter objects from eight injected dependencies plus a boolean that is only
 * known at call time. Because get() needs that isPendingDeepLink argument, this class does not
 * implement Dagger's Factory. MainPresenter_Factory_Impl wraps it to satisfy
 * MainPresenter.Factory. On each get() call every stored provider is asked for one value, and
 * newInstance() passes those values and the flag to the MainPresenter constructor in a fixed
 * order.
 */
package com.atlassian.android.jira.core.features.main;

import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import javax.inject.Provider;

import rx.Scheduler;

public final class MainPresenter_Factory {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * This field and mainSchedulerProvider have the same type, Scheduler, so only their position
   * keeps them apart. Swapping them anywhere in this class would still compile but would give the
   * presenter the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<GoogleApiProvider> googleApiProviderProvider;

  private final Provider<MobileConfigPublisher> mobileConfigPublisherProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix in its name, but it is still a
   * Provider and is resolved with get().
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<NotificationsClient> notificationsClientProvider;

  public MainPresenter_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<GoogleApiProvider> googleApiProviderProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<NotificationsClient> notificationsClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.googleApiProviderProvider = googleApiProviderProvider;
    this.mobileConfigPublisherProvider = mobileConfigPublisherProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.notificationsClientProvider = notificationsClientProvider;
  }

  /**
   * isPendingDeepLink goes through unchanged as the last constructor argument. The other eight
   * values come fresh from their providers on every call, so two presenters share an instance only
   * where a provider returns the same object.
   */
  public MainPresenter get(boolean isPendingDeepLink) {
    return newInstance(analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), googleApiProviderProvider.get(), mobileConfigPublisherProvider.get(), appPrefsProvider.get(), dateTimeProvider.get(), notificationsClientProvider.get(), isPendingDeepLink);
  }

  public static MainPresenter_Factory create(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<GoogleApiProvider> googleApiProviderProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<NotificationsClient> notificationsClientProvider) {
    return new MainPresenter_Factory(analyticsProvider, ioSchedulerProvider, mainSchedulerProvider, googleApiProviderProvider, mobileConfigPublisherProvider, appPrefsProvider, dateTimeProvider, notificationsClientProvider);
  }

  public static MainPresenter newInstance(JiraUserEventTracker analytics, Scheduler ioScheduler,
      Scheduler mainScheduler, GoogleApiProvider googleApiProvider,
      MobileConfigPublisher mobileConfigPublisher, AppPrefs appPrefs,
      DateTimeProvider dateTimeProvider, NotificationsClient notificationsClient,
      boolean isPendingDeepLink) {
    // The argument order must match the MainPresenter constructor exactly. Because both schedulers
    // share a type, a swap of ioScheduler and mainScheduler would not be caught by the compiler.
    return new MainPresenter(analytics, ioScheduler, mainScheduler, googleApiProvider, mobileConfigPublisher, appPrefs, dateTimeProvider, notificationsClient, isPendingDeepLink);
  }
}
