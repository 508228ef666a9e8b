/*
 * Fills the injectable members of a SignUpDeepLinkHandlerPresenter after the presenter has been
 * constructed. injectMembers resolves six providers one at a time and writes five of the values
 * straight into fields: the authentication delegate, the auth API, the anonymous analytics
 * tracker, and the IO and main Rx schedulers. The app-lock provider is instead passed to the
 * presenter's inject method, which runs last, after the five fields are set. The static inject
 * methods can also be called on their own to set a single member without running the whole
 * injector.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class SignUpDeepLinkHandlerPresenter_MembersInjector implements MembersInjector<SignUpDeepLinkHandlerPresenter> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<JiraEventTracker> anonymousAnalyticsProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AppLockProvider> appLockProvider;

  public SignUpDeepLinkHandlerPresenter_MembersInjector(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider,
      Provider<JiraEventTracker> anonymousAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<AppLockProvider> appLockProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.authApiProvider = authApiProvider;
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.appLockProvider = appLockProvider;
  }

  public static MembersInjector<SignUpDeepLinkHandlerPresenter> create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider,
      Provider<JiraEventTracker> anonymousAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<AppLockProvider> appLockProvider) {
    return new SignUpDeepLinkHandlerPresenter_MembersInjector(authenticationDelegateProvider, authApiProvider, anonymousAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, appLockProvider);
  }

  @Override
  public void injectMembers(SignUpDeepLinkHandlerPresenter instance) {
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectAnonymousAnalytics(instance, anonymousAnalyticsProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    // injectInject is named after the presenter's inject method; it passes the resolved
    // AppLockProvider to that method instead of assigning a field.
    injectInject(instance, appLockProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.signup.presentation.SignUpDeepLinkHandlerPresenter.authenticationDelegate")
  public static void injectAuthenticationDelegate(SignUpDeepLinkHandlerPresenter instance,
      AuthenticationDelegate authenticationDelegate) {
    instance.authenticationDelegate = authenticationDelegate;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.signup.presentation.SignUpDeepLinkHandlerPresenter.authApi")
  public static void injectAuthApi(SignUpDeepLinkHandlerPresenter instance, AuthApi authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.signup.presentation.SignUpDeepLinkHandlerPresenter.anonymousAnalytics")
  public static void injectAnonymousAnalytics(SignUpDeepLinkHandlerPresenter instance,
      JiraEventTracker anonymousAnalytics) {
    instance.anonymousAnalytics = anonymousAnalytics;
  }

  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.signup.presentation.SignUpDeepLinkHandlerPresenter.ioScheduler")
  public static void injectIoScheduler(SignUpDeepLinkHandlerPresenter instance,
      Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.deeplink.signup.presentation.SignUpDeepLinkHandlerPresenter.mainScheduler")
  public static void injectMainScheduler(SignUpDeepLinkHandlerPresenter instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectInject(SignUpDeepLinkHandlerPresenter instance,
      AppLockProvider appLockProvider) {
    instance.inject(appLockProvider);
  }
}
