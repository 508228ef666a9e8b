package com.atlassian.mobilekit.module.authentication.managers

/**
 * What the system limits the app's network use by: its standby bucket (0 before API 28), whether
 * the app is inactive, whether the screen is on and whether the device idles.
 */
data class NetworkRestrictions(
    val appStandbyBucket: Int,
    val isAppInactive: Boolean,
    val isInteractive: Boolean,
    val isDeviceIdleMode: Boolean,
)
