/*
 * Creates ExpandScopesImpl instances for Dagger from four providers: app trust, token
 * configuration, the OAuth use case and analytics. The constructor or create stores them, and each
 * get() call reads every provider once and passes the values to newInstance, which builds a new
 * ExpandScopesImpl.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpandScopesImpl_Factory implements Factory<ExpandScopesImpl> {
    private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;
    private final Provider<AuthTokenConfig> authTokenConfigProvider;
    private final Provider<AuthAnalytics> authenticationAnalyticsProvider;
    private final Provider<OAuthUseCase> useCaseProvider;

    /**
     * Parameter order puts the use case before analytics, unlike the field declarations; get() and
     * newInstance follow this parameter order, not the field order.
     */
    public ExpandScopesImpl_Factory(Provider<AppTrustModuleApi> appTrustModuleApiProvider, Provider<AuthTokenConfig> authTokenConfigProvider, Provider<OAuthUseCase> useCaseProvider, Provider<AuthAnalytics> authenticationAnalyticsProvider) {
        this.appTrustModuleApiProvider = appTrustModuleApiProvider;
        this.authTokenConfigProvider = authTokenConfigProvider;
        this.useCaseProvider = useCaseProvider;
        this.authenticationAnalyticsProvider = authenticationAnalyticsProvider;
    }

    @Override
    public ExpandScopesImpl get() {
        return newInstance(this.appTrustModuleApiProvider.get(), this.authTokenConfigProvider.get(), this.useCaseProvider.get(), this.authenticationAnalyticsProvider.get());
    }

    public static ExpandScopesImpl_Factory create(Provider<AppTrustModuleApi> appTrustModuleApiProvider, Provider<AuthTokenConfig> authTokenConfigProvider, Provider<OAuthUseCase> useCaseProvider, Provider<AuthAnalytics> authenticationAnalyticsProvider) {
        return new ExpandScopesImpl_Factory(appTrustModuleApiProvider, authTokenConfigProvider, useCaseProvider, authenticationAnalyticsProvider);
    }

    /**
     * Argument order must match the ExpandScopesImpl constructor because the values are forwarded
     * unchanged; the four types all differ, so a misordered call fails to compile rather than
     * mis-wiring.
     */
    public static ExpandScopesImpl newInstance(AppTrustModuleApi appTrustModuleApi, AuthTokenConfig authTokenConfig, OAuthUseCase useCase, AuthAnalytics authenticationAnalytics) {
        return new ExpandScopesImpl(appTrustModuleApi, authTokenConfig, useCase, authenticationAnalytics);
    }
}
