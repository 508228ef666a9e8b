/*
 * Supplies the bindings the token component needs: Rx schedulers told apart by qualifier, an
 * Android system service, and concrete implementations bound to their interfaces. The earlier
 * providers build a new object from the context or tracking instance passed in. The last several
 * just return the implementation they receive, typed as its interface, so consumers can depend on
 * the interface while the graph builds the implementation. Dependencies chain across providers:
 * the tracking identifiers feed the OAuth metadata provider, and AuthAnalytics is what
 * NetworkRequestTrackerImpl needs.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.apptrust.AppTrustModule
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.authentication.openid.BrowserFinder
import com.atlassian.mobilekit.module.authentication.ExpandScope
import com.atlassian.mobilekit.module.authentication.ExpandScopesImpl
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsers
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl
import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers
import com.atlassian.mobilekit.module.authentication.provider.DefaultAtlassianTrackingIdentifiers
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal object LibAuthTokenModule {

    /**
     * The Io, Main and Computation qualifiers keep these three Scheduler bindings apart, since all
     * three share one type. Io is backed by an unbounded pool meant for blocking work such as
     * network and disk calls.
     */
    @Io
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    /**
     * Main posts work to the Android main thread, so code observing on this scheduler may touch
     * the UI but must not block.
     */
    @Main
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Computation uses a pool sized to the CPU count, meant for CPU-bound work; blocking calls
     * here would starve the other tasks.
     */
    @Computation
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()



    fun provideNetworkManager(
        context: Context,
    ): NetworkManager = AndroidNetworkManager(context)

    /**
     * Returns the value named DispatcherProvider itself rather than creating an instance, so every
     * consumer shares the same one.
     */
    fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider

    fun provideAppTrustApi(
        context: Context,
        atlassianAnonymousTracking: AtlassianAnonymousTracking
    ): AppTrustModuleApi = AppTrustModule(context, atlassianAnonymousTracking)

    /**
     * getSystemService can return null when the service is unavailable. requireNotNull turns that
     * into an IllegalArgumentException at injection time instead of a null failure at first use.
     */
    fun provideConnectivityManager(
        context: Context,
    ): ConnectivityManager = requireNotNull(
        ContextCompat.getSystemService(
            context,
            ConnectivityManager::class.java,
        ),
    )

    fun provideEmailAddressComparator(): EmailAddressComparator = EmailAddressComparator()

    fun provideAnalyticsIdentifiers(): AtlassianTrackingIdentifiers = DefaultAtlassianTrackingIdentifiers()

    /**
     * Depends on the tracking identifiers bound just above, so both must be in the same graph.
     */
    fun provideOAuthDataProvider(
        context: Context,
        atlassianTrackingIdentifiers: AtlassianTrackingIdentifiers
    ) : OAuthMetaDataProvider = OAuthMetaDataProvider(context, atlassianTrackingIdentifiers)

    fun provideTimeouts() = Timeouts()

    /**
     * dynamicConfig is passed by name after the positional tracking argument.
     */
    fun providesAuthAnalytics(
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            dynamicConfig: DynamicConfig,
    ): AuthAnalytics = AuthAnalytics(atlassianAnonymousTracking, dynamicConfig = dynamicConfig)

    fun providesBrowserFinder(context: Context): BrowserFinder = BrowserFinder(context)

    /**
     * The implementation arrives already built, so this only exposes it as NetworkRequestTracker.
     * The function lacks the provide prefix but plays the same role as the others.
     */
    fun networkRequestTracker(impl: NetworkRequestTrackerImpl): NetworkRequestTracker = impl

    /**
     * Uses the same pass-through pattern to bind the module's public API type to AuthTokenModule.
     */
    fun provideAuthTokenModuleApi(
        impl: AuthTokenModule
    ): AuthTokenModuleApi = impl

    fun provideExpandScope(
        impl: ExpandScopesImpl
    ): ExpandScope = impl

    fun provideIsConnectedToVpn(
        impl: IsConnectedToVpnImpl
    ): IsConnectedToVpn = impl

    fun providesGetDeviceBrowsers(impl: GetDeviceBrowsersImpl): GetDeviceBrowsers = impl

}
