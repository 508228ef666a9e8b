/*
 * Builds AccountControlDeepLinkHandlerPresenter instances for Dagger from five providers:
 * authentication delegate, auth API, app-lock provider, coroutine dispatcher provider and an event
 * tracker. The factory only stores the providers. Every get resolves all five and hands them to
 * newInstance, which calls the presenter constructor with them in one fixed order.
 */
package com.atlassian.android.jira.core.features.deeplink.signup.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountControlDeepLinkHandlerPresenter_Factory implements Factory<AccountControlDeepLinkHandlerPresenter> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Despite its name, this provider yields a JiraEventTracker, and its value becomes the
   * constructor's last argument.
   */
  private final Provider<JiraEventTracker> anonymousAnalyticsProvider;

  public AccountControlDeepLinkHandlerPresenter_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider, Provider<AppLockProvider> appLockProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<JiraEventTracker> anonymousAnalyticsProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.authApiProvider = authApiProvider;
    this.appLockProvider = appLockProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
  }

  @Override
  public AccountControlDeepLinkHandlerPresenter get() {
    // Each of the five providers is asked once per call, in constructor order, and a new presenter
    // is returned every time; if any provider throws, no presenter is built.
    return newInstance(authenticationDelegateProvider.get(), authApiProvider.get(), appLockProvider.get(), dispatcherProvider.get(), anonymousAnalyticsProvider.get());
  }

  public static AccountControlDeepLinkHandlerPresenter_Factory create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AuthApi> authApiProvider, Provider<AppLockProvider> appLockProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<JiraEventTracker> anonymousAnalyticsProvider) {
    return new AccountControlDeepLinkHandlerPresenter_Factory(authenticationDelegateProvider, authApiProvider, appLockProvider, dispatcherProvider, anonymousAnalyticsProvider);
  }

  /**
   * The parameter order here mirrors the presenter constructor, so adding or reordering a
   * dependency means changing the fields, the constructor of this factory, create, get and this
   * method together.
   */
  public static AccountControlDeepLinkHandlerPresenter newInstance(
      AuthenticationDelegate authenticationDelegate, AuthApi authApi, AppLockProvider appLockProvider,
      DispatcherProvider dispatcherProvider, JiraEventTracker anonymousAnalytics) {
    return new AccountControlDeepLinkHandlerPresenter(authenticationDelegate, authApi, appLockProvider, dispatcherProvider, anonymousAnalytics);
  }
}
