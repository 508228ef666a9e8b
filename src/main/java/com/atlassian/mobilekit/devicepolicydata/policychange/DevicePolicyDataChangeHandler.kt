/*
 * Registers policy data and feature flag listeners and passes each change notice to the listeners
 * of that kind.
 */
package com.atlassian.mobilekit.devicepolicydata.policychange

interface DevicePolicyDataChangeHandler {
    fun registerDevicePolicyDataChangeListener(listener: DevicePolicyDataChangeListener)
    fun registerDevicePolicyFeatureFlagListener(listener: DevicePolicyFeatureFlagChangeListener)
    fun notifyDevicePolicyDataChange(key: String)
    fun notifyDevicePolicyFeatureFlagChanged(enabled: Boolean)
}
