/*
 * Sets InitLoginFragment's authConfig and authAnalytics fields from two providers, resolving each
 * once per injectMembers call. Values are assigned directly, so both fields must stay non-private
 * and reachable from this package, and the fragment holds instances, not providers.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitLoginFragment_MembersInjector implements MembersInjector<InitLoginFragment> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;

    /**
     * Takes config first and analytics second; create forwards them in the same order.
     */
    public InitLoginFragment_MembersInjector(Provider<AuthConfig> provider, Provider<AuthAnalytics> provider2) {
        this.authConfigProvider = provider;
        this.authAnalyticsProvider = provider2;
    }

    public static MembersInjector<InitLoginFragment> create(Provider<AuthConfig> provider, Provider<AuthAnalytics> provider2) {
        return new InitLoginFragment_MembersInjector(provider, provider2);
    }

    /**
     * Config is resolved and assigned before analytics; each get() happens at injection time, so
     * later changes behind the providers do not reach the fragment.
     */
    public void injectMembers(InitLoginFragment initLoginFragment) {
        injectAuthConfig(initLoginFragment, this.authConfigProvider.get());
        injectAuthAnalytics(initLoginFragment, this.authAnalyticsProvider.get());
    }

    public static void injectAuthConfig(InitLoginFragment initLoginFragment, AuthConfig authConfig) {
        initLoginFragment.authConfig = authConfig;
    }

    public static void injectAuthAnalytics(InitLoginFragment initLoginFragment, AuthAnalytics authAnalytics) {
        initLoginFragment.authAnalytics = authAnalytics;
    }
}
