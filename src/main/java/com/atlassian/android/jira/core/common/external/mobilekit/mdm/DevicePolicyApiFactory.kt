/*
 * Hands out the DevicePolicy object as the DevicePolicyApi. The injected core module API is held
 * but never read here; its @Keep marking is what keeps it from being stripped.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.mdm

import androidx.annotation.Keep

import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import javax.inject.Inject

class DevicePolicyApiFactory @Inject constructor(
    @Keep
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi // Keep from being proguard-stripped
) {

    /**
     * Returns the DevicePolicy object itself, so every call gives the same instance.
     */
    fun create(): DevicePolicyApi {
        return DevicePolicy
    }
}
