/*
 * Creates SignUpDeepLinkHandlerPresenter instances from six providers covering authentication, the
 * auth API, app lock, anonymous analytics and two RxJava schedulers. Each get resolves all six
 * providers and calls the constructor, so every call yields a new presenter, though the objects
 * passed in may be shared if a provider returns shared ones. newInstance builds a presenter from
 * values already in hand, and create is how components obtain the factory.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SignUpDeepLinkHandlerPresenter_Factory implements Factory<SignUpDeepLinkHandlerPresenter> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<JiraEventTracker> anonymousAnalyticsProvider;

  /**
   * Both scheduler fields have the type Scheduler, so only their position tells them apart;
   * swapping them still compiles, so the io and main order must match the constructor's
   * parameters.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public SignUpDeepLinkHandlerPresenter_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<AuthApi> authApiProvider,
      Provider<AppLockProvider> appLockProvider,
      Provider<JiraEventTracker> anonymousAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.authApiProvider = authApiProvider;
    this.appLockProvider = appLockProvider;
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SignUpDeepLinkHandlerPresenter get() {
    // Providers are resolved left to right in constructor order; if any of them throws, the
    // exception leaves get and no presenter is built.
    return newInstance(authenticationDelegateProvider.get(), authApiProvider.get(), appLockProvider.get(), anonymousAnalyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static SignUpDeepLinkHandlerPresenter_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider, Provider<AppLockProvider> appLockProvider,
      Provider<JiraEventTracker> anonymousAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new SignUpDeepLinkHandlerPresenter_Factory(authenticationDelegateProvider, authApiProvider, appLockProvider, anonymousAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static SignUpDeepLinkHandlerPresenter newInstance(
      AuthenticationDelegate authenticationDelegate, AuthApi authApi, AppLockProvider appLockProvider,
      JiraEventTracker anonymousAnalytics, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    // Argument order must match SignUpDeepLinkHandlerPresenter's constructor, which takes the io
    // scheduler before the main one.
    return new SignUpDeepLinkHandlerPresenter(authenticationDelegate, authApi, appLockProvider, anonymousAnalytics, ioScheduler, mainScheduler);
  }
}
