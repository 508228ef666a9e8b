package com.atlassian.mobilekit.deviceintegrity

import android.app.Application
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

interface DeviceIntegrityModuleApi {

    /**
     * @param application the Android Application class, to get the context to use
     */
    companion object {
        /**
         * Every call builds a new module and replaces the shared injection component, so repeated
         * calls do not give independent instances.
         */
        fun createModule(
            application: Application,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            config: DeviceIntegrityConfig,
            devicePolicyApi: DevicePolicyApi
        ): DeviceIntegrityModuleApi {

            // Callers receive only the interface; the implementation stays internal.
            return DeviceIntegrityModule(
                application = application,
                atlassianAnonymousTracking = atlassianAnonymousTracking,
                config = config,
                devicePolicyApi = devicePolicyApi
            )
        }
    }

    /**
     * Synchronously get the current device status. Note this method can be called many times and
     * the valued returned may not be updated until a new call to [runCheck] is executed.
     *
     * @see DeviceIntegrityUpdateListener
     */
    val currentStatus: IntegrityVerdict

    /**
     * Runs the local and remote integrity checks.
     *
     * @param useCaseContext provides the context of the places where this is executed
     * @return true if the remote check produced a verdict, false otherwise.
     */
    suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext): Boolean

    /**
     * This method can be used to listen to updates of the stored integrity verdict.
     */
    fun registerListener(listener: DeviceIntegrityUpdateListener)
}
