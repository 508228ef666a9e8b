/*
 * Builds a SessionTimeoutPresenterContextImpl from four dependencies: the account-notified marker,
 * the next-account timeout screen trigger, analytics and the user context. get() pulls one value
 * from each provider and passes them to newInstance, so every call constructs a new object unless
 * the caller wraps this factory in a caching provider. The constructor and create only store
 * providers. newInstance is the one place the constructor is called, and it can be used with ready
 * values and no providers.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimeoutPresenterContextImpl_Factory implements Factory<SessionTimeoutPresenterContextImpl> {
  private final Provider<MarkAccountAsNotified> markAccountAsNotifiedProvider;

  private final Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<UserContextProvider> userContextProvider;

  public SessionTimeoutPresenterContextImpl_Factory(
      Provider<MarkAccountAsNotified> markAccountAsNotifiedProvider,
      Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<UserContextProvider> userContextProvider) {
    this.markAccountAsNotifiedProvider = markAccountAsNotifiedProvider;
    this.showSessionTimeoutScreenForNextAccountProvider = showSessionTimeoutScreenForNextAccountProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public SessionTimeoutPresenterContextImpl get() {
    // The providers are resolved in the constructor's argument order on each call. If one of them
    // throws, construction stops before the object exists and any values already fetched are
    // dropped.
    return newInstance(markAccountAsNotifiedProvider.get(), showSessionTimeoutScreenForNextAccountProvider.get(), authAnalyticsProvider.get(), userContextProvider.get());
  }

  public static SessionTimeoutPresenterContextImpl_Factory create(
      Provider<MarkAccountAsNotified> markAccountAsNotifiedProvider,
      Provider<ShowSessionTimeoutScreenForNextAccount> showSessionTimeoutScreenForNextAccountProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<UserContextProvider> userContextProvider) {
    return new SessionTimeoutPresenterContextImpl_Factory(markAccountAsNotifiedProvider, showSessionTimeoutScreenForNextAccountProvider, authAnalyticsProvider, userContextProvider);
  }

  /**
   * This is the direct construction path, and the arguments reach the constructor in the same
   * order. The parameter named userContext receives the UserContextProvider instance.
   */
  public static SessionTimeoutPresenterContextImpl newInstance(
      MarkAccountAsNotified markAccountAsNotified,
      ShowSessionTimeoutScreenForNextAccount showSessionTimeoutScreenForNextAccount,
      AuthAnalytics authAnalytics, UserContextProvider userContext) {
    return new SessionTimeoutPresenterContextImpl(markAccountAsNotified, showSessionTimeoutScreenForNextAccount, authAnalytics, userContext);
  }
}
