package com.atlassian.mobilekit.deviceintegrity

/**
 * @param clientId The name of the mobile app.
 * @param clientVersion the version name of the app.
 */
data class DeviceIntegrityConfig(
    private val clientId: String,
    private val clientVersion: String
)
