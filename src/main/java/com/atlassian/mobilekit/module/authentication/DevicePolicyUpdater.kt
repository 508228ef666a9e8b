package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Brings the device policies up to date in the background once the signed-in accounts change,
 * e.g. after a logout.
 */
class DevicePolicyUpdater @JvmOverloads constructor(
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    dispatcherProvider: DispatcherProvider = DispatcherProvider(),
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.IO)

    fun scheduleUpdate() {
        scope.launch { devicePolicyCoreModuleApi.updatePolicies() }
    }
}
