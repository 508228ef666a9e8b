package com.atlassian.mobilekit.apptrust

/**
 * The server's verdict on the device's integrity.
 */
sealed class DeviceIntegrityResult

object DeviceIntegritySafe : DeviceIntegrityResult()
