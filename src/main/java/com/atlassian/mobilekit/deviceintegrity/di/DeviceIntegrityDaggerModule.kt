/*
 * Builds the device integrity object graph from values the host passes in: the application,
 * anonymous tracking and the device policy API. Every other dependency is derived from those
 * values. Dagger fills each method's parameters from the other provide methods, so the order of
 * declaration does not matter. Context feeds storage, the scheduler, the local provider and the
 * app-trust API. Storage, analytics and the dispatcher provider are then passed to the reboot
 * checker and both integrity providers.
 */
package com.atlassian.mobilekit.deviceintegrity.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityConfig
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import dagger.Provides

/**
 * Dagger module that provides the device integrity dependencies.
 */
internal class DeviceIntegrityDaggerModule(
    private val application: Application,
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val config: DeviceIntegrityConfig,
    private val devicePolicyApi: DevicePolicyApi
) {
    /**
     * Binds the application-level context rather than an activity, so long-lived objects holding
     * it don't pin a screen in memory.
     */
    @Provides
    fun provideContext(): Context = application.applicationContext

    @Provides
    fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    @Provides
    fun provideDevicePolicy(): DevicePolicyApi = devicePolicyApi

    /**
     * Reports through the host's anonymous tracking; the reboot checker and both integrity
     * providers receive this analytics as a parameter.
     */
    @Provides
    fun provideAnalytics(
    ): DeviceIntegrityAnalytics = DeviceIntegrityAnalytics(atlassianAnonymousTracking)

    @Provides
    fun provideClock(): DeviceIntegrityClock =
        object : DeviceIntegrityClock {
            // Wall-clock milliseconds since the epoch; going through the DeviceIntegrityClock
            // interface lets storage read time from a replaceable source.
            override fun currentTimeMillis(): Long = System.currentTimeMillis()
        }

    @Provides
    fun provideStorage(
        context: Context,
        clock: DeviceIntegrityClock,
        dispatcherProvider: DispatcherProvider
    ): DeviceIntegrityStorage =
        DeviceIntegrityStorage(context, clock, dispatcherProvider)

    @Provides
    fun provideDeviceRebootChecker(
        storage: DeviceIntegrityStorage,
        deviceIntegrityAnalytics: DeviceIntegrityAnalytics,
        dispatcherProvider: DispatcherProvider
    ): DeviceRebootChecker =
        DeviceRebootChecker(storage, deviceIntegrityAnalytics, dispatcherProvider)

    @Provides
    fun provideLocalIntegrityProvider(
        context: Context,
        storage: DeviceIntegrityStorage,
        devicePolicyApi: DevicePolicyApi,
        analytics: DeviceIntegrityAnalytics,
        dispatcherProvider: DispatcherProvider
    ): LocalIntegrityProvider =
        LocalIntegrityProvider(context, storage, devicePolicyApi, analytics, dispatcherProvider)

    @Provides
    fun provideMobileKitScheduler(
        context: Context
    ): MobileKitScheduler =
        MobileKitScheduler(context)

    /**
     * The constructor takes its arguments in a different order from this method's parameters:
     * app-trust comes before the scheduler, and the dispatcher provider comes last.
     */
    @Provides
    fun provideRemoteIntegrityProvider(
        storage: DeviceIntegrityStorage,
        devicePolicyApi: DevicePolicyApi,
        mobileKitScheduler: MobileKitScheduler,
        dispatcherProvider: DispatcherProvider,
        appTrustModuleApi: AppTrustModuleApi,
        analytics: DeviceIntegrityAnalytics
    ): RemoteIntegrityProvider =
        RemoteIntegrityProvider(
            storage,
            devicePolicyApi,
            appTrustModuleApi,
            mobileKitScheduler,
            analytics,
            dispatcherProvider
        )

    /**
     * Obtained through AppTrustModuleApi.getInstance with the same anonymous tracking used for
     * analytics, instead of being constructed here.
     */
    @Provides
    fun provideAppTrustApi(
        context: Context,
    ): AppTrustModuleApi =
        AppTrustModuleApi.getInstance(context, atlassianAnonymousTracking)

}
