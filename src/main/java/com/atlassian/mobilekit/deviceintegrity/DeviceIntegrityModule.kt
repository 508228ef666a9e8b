/*
 * Builds the Dagger component from the constructor arguments, stores it in
 * DeviceIntegrityContainer and injects this module's fields from it. currentStatus maps the stored
 * verdict to Safe, Compromised or Unknown. runCheck logs a start event, then runs the local
 * provider and then the remote one. Listener registration goes straight to storage.
 */
package com.atlassian.mobilekit.deviceintegrity

import android.app.Application
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.di.DaggerDeviceIntegrityComponent
import com.atlassian.mobilekit.deviceintegrity.di.DeviceIntegrityContainer
import com.atlassian.mobilekit.deviceintegrity.di.DeviceIntegrityDaggerModule
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject

internal class DeviceIntegrityModule(
    application: Application,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    config: DeviceIntegrityConfig,
    devicePolicyApi: DevicePolicyApi
) : DeviceIntegrityModuleApi {

    @Inject
    internal lateinit var analytics: DeviceIntegrityAnalytics

    @Inject
    internal lateinit var localProvider: LocalIntegrityProvider

    @Inject
    internal lateinit var remoteProvider: RemoteIntegrityProvider

    @Inject
    internal lateinit var storage: DeviceIntegrityStorage

    @Inject
    internal lateinit var rebootChecker: DeviceRebootChecker

    init {
        // The component is stored globally before injection, and each new module replaces the
        // component stored by an earlier one.
        DeviceIntegrityContainer.component = DaggerDeviceIntegrityComponent.builder()
            .deviceIntegrityDaggerModule(
                DeviceIntegrityDaggerModule(
                    application = application,
                    atlassianAnonymousTracking = atlassianAnonymousTracking,
                    config = config,
                    devicePolicyApi = devicePolicyApi
                )
            ).build()
        // Must run after the assignment above; until it runs, reading any lateinit field throws
        // UninitializedPropertyAccessException.
        DeviceIntegrityContainer.component.inject(this)
    }

    override val currentStatus: IntegrityVerdict
        get() = storage.verdict?.let {
            // A stored verdict with safe true maps to Safe, any other is wrapped with its info in
            // Compromised, and no stored verdict yields Unknown.
            when {
                it.safe -> Safe
                else -> Compromised(it.info)
            }
        } ?: Unknown

    override suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext): Boolean {
        analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.deviceIntegrityStartedOperationalEvent)

        // The local provider's result is discarded, so only the remote verdict decides the return
        // value, and a null remote verdict returns false.
        localProvider.runCheck(useCaseContext)
        val verdict = remoteProvider.runCheck(useCaseContext)

        return verdict != null
    }

    override fun registerListener(listener: DeviceIntegrityUpdateListener) {
        storage.registerListener(listener)
    }
}
