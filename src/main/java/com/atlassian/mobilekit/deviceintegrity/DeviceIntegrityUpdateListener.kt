package com.atlassian.mobilekit.deviceintegrity

/**
 * Told each time a new integrity verdict is stored.
 */
interface DeviceIntegrityUpdateListener {
    fun onDeviceIntegrityUpdated()
}
