/*
 * Fills the injectable fields of an already constructed MobileKitAuth for Dagger. The eight
 * providers are stored at construction or through create. injectMembers then reads each provider
 * once and writes the value into the matching field through one static inject method per field.
 * The static methods assign the field directly, so the target fields must be visible to this
 * package, and each can be called alone to set a single field.
 */
package com.atlassian.mobilekit.module.authentication;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class MobileKitAuth_MembersInjector implements MembersInjector<MobileKitAuth> {
    private final Provider<AccountStatsReporter> accountStatsReporterProvider;
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<EUSConfig> eusConfigProvider;
    private final Provider<Scheduler> ioProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<SessionTimeoutLifecycleListener> sessionTimeoutLifecycleListenerProvider;
    private final Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider;

    /**
     * Parameter order, starting with the login use case and ending with the session-timeout
     * listener, is the order injectMembers applies the fields; it differs from the alphabetical
     * field declarations.
     */
    public MobileKitAuth_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<EUSConfig> eusConfigProvider, Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider, Provider<SessionTimeoutLifecycleListener> sessionTimeoutLifecycleListenerProvider) {
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.ioProvider = ioProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.accountStatsReporterProvider = accountStatsReporterProvider;
        this.eusConfigProvider = eusConfigProvider;
        this.siteSwitcherExperimentProvider = siteSwitcherExperimentProvider;
        this.sessionTimeoutLifecycleListenerProvider = sessionTimeoutLifecycleListenerProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<MobileKitAuth>, so callers depend only on that
     * interface; otherwise it is the same as calling the constructor.
     */
    public static MembersInjector<MobileKitAuth> create(Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioProvider, Provider<NetworkManager> networkManagerProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<EUSConfig> eusConfigProvider, Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider, Provider<SessionTimeoutLifecycleListener> sessionTimeoutLifecycleListenerProvider) {
        return new MobileKitAuth_MembersInjector(loginUseCaseProvider, ioProvider, networkManagerProvider, authAnalyticsProvider, accountStatsReporterProvider, eusConfigProvider, siteSwitcherExperimentProvider, sessionTimeoutLifecycleListenerProvider);
    }

    /**
     * Assigns the eight fields in a fixed order, drawing a value from each provider on every call.
     * A provider that throws leaves the fields before it already set and those after it untouched,
     * and a null from a provider is stored as is.
     */
    @Override
    public void injectMembers(MobileKitAuth instance) {
        injectLoginUseCase(instance, this.loginUseCaseProvider.get());
        injectIo(instance, this.ioProvider.get());
        injectNetworkManager(instance, this.networkManagerProvider.get());
        injectAuthAnalytics(instance, this.authAnalyticsProvider.get());
        injectAccountStatsReporter(instance, this.accountStatsReporterProvider.get());
        injectEusConfig(instance, this.eusConfigProvider.get());
        injectSiteSwitcherExperiment(instance, this.siteSwitcherExperimentProvider.get());
        injectMobileSessionTimeoutLifecycleListener(instance, this.sessionTimeoutLifecycleListenerProvider.get());
    }

    /**
     * The annotation records the fully qualified field this method writes, tying the method to
     * MobileKitAuth.loginUseCase by name rather than by type.
     */
    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.loginUseCase")
    public static void injectLoginUseCase(MobileKitAuth instance, LoginUseCase loginUseCase) {
        instance.loginUseCase = loginUseCase;
    }

    @Io
    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.io")
    public static void injectIo(MobileKitAuth instance, Scheduler io) {
        instance.io = io;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.networkManager")
    public static void injectNetworkManager(MobileKitAuth instance, NetworkManager networkManager) {
        instance.networkManager = networkManager;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.authAnalytics")
    public static void injectAuthAnalytics(MobileKitAuth instance, AuthAnalytics authAnalytics) {
        instance.authAnalytics = authAnalytics;
    }

    /**
     * Like the other inject methods, this overwrites any value already in the field, so calling
     * injectMembers twice replaces every field with new provider values.
     */
    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.accountStatsReporter")
    public static void injectAccountStatsReporter(MobileKitAuth instance, AccountStatsReporter accountStatsReporter) {
        instance.accountStatsReporter = accountStatsReporter;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.eusConfig")
    public static void injectEusConfig(MobileKitAuth instance, EUSConfig eusConfig) {
        instance.eusConfig = eusConfig;
    }

    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.siteSwitcherExperiment")
    public static void injectSiteSwitcherExperiment(MobileKitAuth instance, SiteSwitcherExperiment siteSwitcherExperiment) {
        instance.siteSwitcherExperiment = siteSwitcherExperiment;
    }

    /**
     * The field is mobileSessionTimeoutLifecycleListener while the provider is
     * sessionTimeoutLifecycleListenerProvider; renaming the field requires changing both this
     * assignment and the annotation string.
     */
    @InjectedFieldSignature("com.atlassian.mobilekit.module.authentication.MobileKitAuth.mobileSessionTimeoutLifecycleListener")
    public static void injectMobileSessionTimeoutLifecycleListener(MobileKitAuth instance, SessionTimeoutLifecycleListener mobileSessionTimeoutLifecycleListener) {
        instance.mobileSessionTimeoutLifecycleListener = mobileSessionTimeoutLifecycleListener;
    }
}
