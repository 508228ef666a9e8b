/*
 * Callback interface accepted by DevicePolicyApi.registerDevicePolicyChangeListener, with one
 * no-argument method.
 */
package com.atlassian.mobilekit.devicepolicy

interface DevicePolicyChangeListener {
    fun onDevicePolicyChanged()
}
