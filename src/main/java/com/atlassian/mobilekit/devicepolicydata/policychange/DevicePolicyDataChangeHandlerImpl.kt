/*
 * Keeps two listener sets and calls each registered listener in turn when a data change or a
 * feature flag change is announced.
 */
package com.atlassian.mobilekit.devicepolicydata.policychange

import java.util.concurrent.CopyOnWriteArraySet

internal class DevicePolicyDataChangeHandlerImpl : DevicePolicyDataChangeHandler {
    /**
     * Copy-on-write sets let a listener be added while a notice is being sent, and adding the same
     * listener twice keeps one copy.
     */
    private val dataChangeListeners = CopyOnWriteArraySet<DevicePolicyDataChangeListener>()
    private val featureFlagListeners = CopyOnWriteArraySet<DevicePolicyFeatureFlagChangeListener>()

    override fun registerDevicePolicyDataChangeListener(listener: DevicePolicyDataChangeListener) {
        dataChangeListeners.add(listener)
    }

    override fun registerDevicePolicyFeatureFlagListener(listener: DevicePolicyFeatureFlagChangeListener) {
        featureFlagListeners.add(listener)
    }

    override fun notifyDevicePolicyDataChange(key: String) {
        dataChangeListeners.forEach { it.onDataChanged(key) }
    }

    override fun notifyDevicePolicyFeatureFlagChanged(enabled: Boolean) {
        featureFlagListeners.forEach { it.onFeatureFlagChanged(enabled) }
    }
}
