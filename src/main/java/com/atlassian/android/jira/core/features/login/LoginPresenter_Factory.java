/*
 * Builds LoginPresenter objects from five dependencies taken from providers plus two values
 * supplied on each call. get reads each provider afresh and hands the results, with the caller's
 * LoginSettings and ErrorEventLogger, to newInstance, which calls the LoginPresenter constructor
 * in a fixed argument order. create and the constructor only store the providers; none is read
 * until get runs. LoginPresenter_Factory_Impl wraps this class to serve the LoginPresenter.Factory
 * interface.
 */
package com.atlassian.android.jira.core.features.login;

import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import javax.inject.Provider;

public final class LoginPresenter_Factory {
    private final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * The JiraV3EventTracker is kept under the name anonymousAnalytics and goes into the second
     * constructor slot.
     */
    private final Provider<JiraV3EventTracker> anonymousAnalyticsProvider;

    private final Provider<AppPrefs> appPrefsProvider;

    private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

    private final Provider<AuthApi> authApiProvider;

    /**
     * The five provider types all differ, so a misordered call fails to compile rather than
     * crossing dependencies.
     */
    public LoginPresenter_Factory(Provider<AccountRepository> accountRepositoryProvider,
            Provider<JiraV3EventTracker> anonymousAnalyticsProvider,
            Provider<AppPrefs> appPrefsProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<AuthApi> authApiProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.anonymousAnalyticsProvider = anonymousAnalyticsProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.authenticationDelegateProvider = authenticationDelegateProvider;
        this.authApiProvider = authApiProvider;
    }

    /**
     * Every call asks all five providers again, so whether two presenters share the same
     * repository or prefs object depends only on how those providers are scoped; settings and
     * errorEventLogger pass through unchanged.
     */
    public LoginPresenter get(LoginPresenter.LoginSettings settings, ErrorEventLogger errorEventLogger) {
        return newInstance(accountRepositoryProvider.get(), anonymousAnalyticsProvider.get(), appPrefsProvider.get(), authenticationDelegateProvider.get(), authApiProvider.get(), settings, errorEventLogger);
    }

    public static LoginPresenter_Factory create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<JiraV3EventTracker> anonymousAnalyticsProvider,
            Provider<AppPrefs> appPrefsProvider,
            Provider<AuthenticationDelegate> authenticationDelegateProvider,
            Provider<AuthApi> authApiProvider) {
        return new LoginPresenter_Factory(accountRepositoryProvider, anonymousAnalyticsProvider, appPrefsProvider, authenticationDelegateProvider, authApiProvider);
    }

    /**
     * Takes already resolved values instead of providers, so a presenter can be built without any
     * factory instance; the order here must match the LoginPresenter constructor, ending with
     * settings and errorEventLogger.
     */
    public static LoginPresenter newInstance(AccountRepository accountRepository,
            JiraV3EventTracker anonymousAnalytics, AppPrefs appPrefs,
            AuthenticationDelegate authenticationDelegate, AuthApi authApi, LoginPresenter.LoginSettings settings,
            ErrorEventLogger errorEventLogger) {
        return new LoginPresenter(accountRepository, anonymousAnalytics, appPrefs, authenticationDelegate, authApi, settings, errorEventLogger);
    }
}
