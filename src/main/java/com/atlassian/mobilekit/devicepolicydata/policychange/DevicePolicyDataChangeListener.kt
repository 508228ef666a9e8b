package com.atlassian.mobilekit.devicepolicydata.policychange

/**
 * Told the key of the stored policy data that changed.
 */
interface DevicePolicyDataChangeListener {
    fun onDataChanged(key: String)
}
