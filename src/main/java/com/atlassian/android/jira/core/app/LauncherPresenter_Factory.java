/*
 * Builds LauncherPresenter objects by joining eleven injected dependencies with a LaunchExtras
 * value that the caller passes in when it asks for a presenter. The constructor or create stores
 * one Provider per dependency without resolving it. get then resolves every provider at the moment
 * of the call and hands the results, plus the extras, to newInstance, which runs the presenter
 * constructor. This class has no interface of its own; LauncherPresenter_Factory_Impl wraps it to
 * expose LauncherPresenter.Factory.
 */
package com.atlassian.android.jira.core.app;

import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase;
import com.atlassian.android.jira.core.features.settings.theme.TrackThemeOnStartupUseCase;
import com.atlassian.jira.feature.push.notification.registration.domain.PushReRegistrationPrefs;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds providers rather than resolved objects, so each dependency is looked up per presenter
 * request; each binding's scope decides whether two presenters share an instance.
 */
public final class LauncherPresenter_Factory {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AuthApi> authApiProvider;

  /**
   * Supplies the JiraEventTracker that is passed into the presenter's anonymousAnalytics
   * parameter.
   */
  private final Provider<JiraEventTracker> anonymousAnalyticsProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetAppUpdateUseCase> getAppUpdateProvider;

  private final Provider<TrackThemeOnStartupUseCase> trackThemeOnStartupUseCaseProvider;

  private final Provider<PushRegistrations> pushRegistrationsProvider;

  private final Provider<PushReRegistrationPrefs> pushReRegistrationPrefsProvider;

  /**
   * Supplies the RxJava Scheduler passed as ioScheduler, the last injected argument before
   * launchExtras.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so building the factory does not build
   * any dependency.
   */
  public LauncherPresenter_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthApi> authApiProvider, Provider<JiraEventTracker> anonymousAnalyticsProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AppLockProvider> appLockProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAppUpdateUseCase> getAppUpdateProvider,
      Provider<TrackThemeOnStartupUseCase> trackThemeOnStartupUseCaseProvider,
      Provider<PushRegistrations> pushRegistrationsProvider,
      Provider<PushReRegistrationPrefs> pushReRegistrationPrefsProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authApiProvider = authApiProvider;
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.appLockProvider = appLockProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.getAppUpdateProvider = getAppUpdateProvider;
    this.trackThemeOnStartupUseCaseProvider = trackThemeOnStartupUseCaseProvider;
    this.pushRegistrationsProvider = pushRegistrationsProvider;
    this.pushReRegistrationPrefsProvider = pushReRegistrationPrefsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * LaunchExtras is not injected but comes from the caller each time. Every call resolves all
   * eleven providers in order and returns a new LauncherPresenter.
   */
  public LauncherPresenter get(LauncherActivity.LaunchExtras launchExtras) {
    return newInstance(accountRepositoryProvider.get(), authApiProvider.get(), anonymousAnalyticsProvider.get(), authenticationDelegateProvider.get(), appLockProvider.get(), dispatcherProvider.get(), getAppUpdateProvider.get(), trackThemeOnStartupUseCaseProvider.get(), pushRegistrationsProvider.get(), pushReRegistrationPrefsProvider.get(), ioSchedulerProvider.get(), launchExtras);
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static LauncherPresenter_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AuthApi> authApiProvider, Provider<JiraEventTracker> anonymousAnalyticsProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AppLockProvider> appLockProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAppUpdateUseCase> getAppUpdateProvider,
      Provider<TrackThemeOnStartupUseCase> trackThemeOnStartupUseCaseProvider,
      Provider<PushRegistrations> pushRegistrationsProvider,
      Provider<PushReRegistrationPrefs> pushReRegistrationPrefsProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LauncherPresenter_Factory(accountRepositoryProvider, authApiProvider, anonymousAnalyticsProvider, authenticationDelegateProvider, appLockProvider, dispatcherProvider, getAppUpdateProvider, trackThemeOnStartupUseCaseProvider, pushRegistrationsProvider, pushReRegistrationPrefsProvider, ioSchedulerProvider);
  }

  /**
   * Builds a presenter from already resolved values; get passes arguments by position, so this
   * order must match both get and the LauncherPresenter constructor.
   */
  public static LauncherPresenter newInstance(AccountRepository accountRepository,
      AuthApi authApi, JiraEventTracker anonymousAnalytics,
      AuthenticationDelegate authenticationDelegate, AppLockProvider appLockProvider,
      DispatcherProvider dispatcherProvider, GetAppUpdateUseCase getAppUpdate,
      TrackThemeOnStartupUseCase trackThemeOnStartupUseCase,
      PushRegistrations pushRegistrations, PushReRegistrationPrefs pushReRegistrationPrefs,
      Scheduler ioScheduler, LauncherActivity.LaunchExtras launchExtras) {
    return new LauncherPresenter(accountRepository, authApi, anonymousAnalytics, authenticationDelegate, appLockProvider, dispatcherProvider, getAppUpdate, trackThemeOnStartupUseCase, pushRegistrations, pushReRegistrationPrefs, ioScheduler, launchExtras);
  }
}
