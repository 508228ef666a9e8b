/*
 * Fills six fields of LocalAuthModule, the settings, the local auth system, a Context, the current
 * status, analytics and the secure overlay, each from its own provider. injectMembers resolves
 * every provider once and assigns the result directly to a package-visible field, so the module
 * holds instances rather than providers. The static inject helpers each set a single field and can
 * be used alone, for instance to replace one dependency while leaving the others in place.
 */
package com.atlassian.mobilekit.module.authentication.localauth;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthModule_MembersInjector implements MembersInjector<LocalAuthModule> {
    private final Provider<Context> appCtxProvider;
    private final Provider<LocalAuthAnalytics> analyticsProvider;
    private final Provider<LocalAuthCurrentStatus> currentStatusProvider;
    private final Provider<LocalAuthSystem> localAuthSystemProvider;
    private final Provider<LocalAuthSecureOverlay> localAuthOverlayProvider;
    private final Provider<LocalAuthSettings> moduleSettingsProvider;

    /**
     * Positional order is settings, system, context, status, analytics, overlay, differing from
     * the field declaration order; create forwards its arguments in the same sequence.
     */
    public LocalAuthModule_MembersInjector(Provider<LocalAuthSettings> provider, Provider<LocalAuthSystem> provider2, Provider<Context> provider3, Provider<LocalAuthCurrentStatus> provider4, Provider<LocalAuthAnalytics> provider5, Provider<LocalAuthSecureOverlay> provider6) {
        this.moduleSettingsProvider = provider;
        this.localAuthSystemProvider = provider2;
        this.appCtxProvider = provider3;
        this.currentStatusProvider = provider4;
        this.analyticsProvider = provider5;
        this.localAuthOverlayProvider = provider6;
    }

    public static MembersInjector<LocalAuthModule> create(Provider<LocalAuthSettings> provider, Provider<LocalAuthSystem> provider2, Provider<Context> provider3, Provider<LocalAuthCurrentStatus> provider4, Provider<LocalAuthAnalytics> provider5, Provider<LocalAuthSecureOverlay> provider6) {
        return new LocalAuthModule_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each get() is paired with its assignment, so providers are called in this order, settings
     * first and overlay last; if one throws, the fields set before it keep their new values and
     * the later ones stay untouched.
     */
    public void injectMembers(LocalAuthModule localAuthModule) {
        injectModuleSettings(localAuthModule, this.moduleSettingsProvider.get());
        injectLocalAuthSystem(localAuthModule, this.localAuthSystemProvider.get());
        injectAppCtx(localAuthModule, this.appCtxProvider.get());
        injectCurrentStatus(localAuthModule, this.currentStatusProvider.get());
        injectAnalytics(localAuthModule, this.analyticsProvider.get());
        injectLocalAuthOverlay(localAuthModule, this.localAuthOverlayProvider.get());
    }

    /**
     * The static helpers assign without null checks, so a null argument is stored as is.
     */
    public static void injectModuleSettings(LocalAuthModule localAuthModule, LocalAuthSettings localAuthSettings) {
        localAuthModule.moduleSettings = localAuthSettings;
    }

    public static void injectLocalAuthSystem(LocalAuthModule localAuthModule, LocalAuthSystem localAuthSystem) {
        localAuthModule.localAuthSystem = localAuthSystem;
    }

    /**
     * The Context is stored exactly as given; nothing here converts it to the application context.
     */
    public static void injectAppCtx(LocalAuthModule localAuthModule, Context context) {
        localAuthModule.appCtx = context;
    }

    public static void injectCurrentStatus(LocalAuthModule localAuthModule, LocalAuthCurrentStatus localAuthCurrentStatus) {
        localAuthModule.currentStatus = localAuthCurrentStatus;
    }

    public static void injectAnalytics(LocalAuthModule localAuthModule, LocalAuthAnalytics localAuthAnalytics) {
        localAuthModule.analytics = localAuthAnalytics;
    }

    public static void injectLocalAuthOverlay(LocalAuthModule localAuthModule, LocalAuthSecureOverlay localAuthSecureOverlay) {
        localAuthModule.localAuthOverlay = localAuthSecureOverlay;
    }
}
