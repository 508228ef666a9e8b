/*
 * Supplies the Dagger bindings for local auth from four constructor values: the application,
 * product info, anonymous analytics tracking and the device policy API. Most providers either
 * return one of these values or build a system, settings, analytics or overlay object from them.
 * Dagger fills provider parameters, such as the BiometricSystem and KeyGuardSystem that
 * localAuthSystem needs, from other providers in this module. No provider has a scope, so each
 * injection gets new instances. The open providers can be overridden by a subclass, and the
 * trailing factory methods call through them, so an override applies there as well.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

import android.app.Application
import android.content.Context

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides

@Module
open class LocalAuthDaggerModule(
    private val application: Application,
    private val productInfo: LocalAuthProductInfo,
    private val analyticsTracking: AtlassianAnonymousTracking,
    private val devicePolicyApi: DevicePolicyApi
) {
    @Provides
    fun provideApplication(): Application = application

    /**
     * Binds the application context rather than the Application object, so anything that asks for
     * a Context gets the process-wide context.
     */
    @Provides
    fun context(): Context = application.applicationContext

    @Provides
    fun analyticsTracker(): AtlassianAnonymousTracking = analyticsTracking

    @Provides
    fun productInfo(): LocalAuthProductInfo = productInfo

    @Provides
    fun bioMetricSystem(): BiometricSystem = BiometricSystem(application)

    @Provides
    fun keyguardSystem(): KeyGuardSystem = KeyGuardSystem(application)

    @Provides
    open fun localAuthSystem(biometricSystem: BiometricSystem, keyGuardSystem: KeyGuardSystem): LocalAuthSystem {
        return LocalAuthSystem(biometricSystem, keyGuardSystem)
    }

    @Provides
    open fun coroutineDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    /**
     * Dagger resolves devicePolicyApi here from provideDevicePolicy, so it is the same object that
     * was passed to the constructor.
     */
    @Provides
    fun localAuthSettings(
        context: Context,
        devicePolicyApi: DevicePolicyApi,
        dispatcherProvider: DispatcherProvider
    ): LocalAuthSettings {
        return LocalAuthSettings(context, devicePolicyApi, dispatcherProvider)
    }

    @Provides
    @JvmName("localAuthRepo\$authlocal_android_release")
    fun localAuthRepo(): LocalAuthRepo = LocalAuthRepo()

    @Provides
    @JvmName("currentStatus\$authlocal_android_release")
    internal fun currentStatus(): LocalAuthCurrentStatus = LocalAuthCurrentStatus(application)

    @Provides
    open fun providesBiometricPrompt(): BiometricPromptProvider = BiometricPromptProvider()

    @Provides
    open fun localAuthAnalytics(): LocalAuthAnalytics {
        return LocalAuthAnalytics(analyticsTracking)
    }

    @Provides
    fun localAuthSecureOverlay(): LocalAuthSecureOverlay {
        return LocalAuthSecureOverlay(application, devicePolicyApi)
    }

    @Provides
    fun provideDevicePolicy(): DevicePolicyApi {
        return devicePolicyApi
    }

    // The generated factories reach these providers by the names below.
    @JvmName("localAuthAnalytics\$authlocal_android_release")
    internal fun localAuthAnalyticsForFactory(): LocalAuthAnalytics = localAuthAnalytics()

    @JvmName("providesBiometricPrompt\$authlocal_android_release")
    internal fun providesBiometricPromptForFactory(): BiometricPromptProvider = providesBiometricPrompt()

    @JvmName("localAuthSettings\$authlocal_android_release")
    internal fun localAuthSettingsForFactory(devicePolicyApi: DevicePolicyApi): LocalAuthSettings =
        localAuthSettings(context(), devicePolicyApi, coroutineDispatcherProvider())
}
