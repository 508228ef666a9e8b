/*
 * Populates HelpBottomSheetDialog's authConfig and authAnalytics fields, fetching one instance
 * from each provider whenever injectMembers runs. The two static helpers assign the fields
 * directly and can be called alone, for example to set a chosen AuthConfig without building an
 * injector.
 */
package com.atlassian.mobilekit.module.authentication.help;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpBottomSheetDialog_MembersInjector implements MembersInjector<HelpBottomSheetDialog> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;

    /**
     * Parameter order is config then analytics, matching create; the fields are declared in the
     * reverse order, which has no effect on behaviour.
     */
    public HelpBottomSheetDialog_MembersInjector(Provider<AuthConfig> provider, Provider<AuthAnalytics> provider2) {
        this.authConfigProvider = provider;
        this.authAnalyticsProvider = provider2;
    }

    public static MembersInjector<HelpBottomSheetDialog> create(Provider<AuthConfig> provider, Provider<AuthAnalytics> provider2) {
        return new HelpBottomSheetDialog_MembersInjector(provider, provider2);
    }

    /**
     * Providers are read here, not at construction, so an injector built early still hands out
     * whatever the providers return at injection time.
     */
    public void injectMembers(HelpBottomSheetDialog helpBottomSheetDialog) {
        injectAuthConfig(helpBottomSheetDialog, this.authConfigProvider.get());
        injectAuthAnalytics(helpBottomSheetDialog, this.authAnalyticsProvider.get());
    }

    public static void injectAuthConfig(HelpBottomSheetDialog helpBottomSheetDialog, AuthConfig authConfig) {
        helpBottomSheetDialog.authConfig = authConfig;
    }

    public static void injectAuthAnalytics(HelpBottomSheetDialog helpBottomSheetDialog, AuthAnalytics authAnalytics) {
        helpBottomSheetDialog.authAnalytics = authAnalytics;
    }
}
