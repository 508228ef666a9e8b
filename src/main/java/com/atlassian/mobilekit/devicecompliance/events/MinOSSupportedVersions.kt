package com.atlassian.mobilekit.devicecompliance.events

internal object MinOSSupportedVersions {
    /**
     * Maps an API level to its display name. Level 32 and any level not listed, including those
     * below 26 or above 34, fall back to "Android 15".
     */
    fun getAndroidPlatformVersion(minOSVersion: Int) =
        when (minOSVersion) {
            26 -> "Android 8.0"
            27 -> "Android 8.1"
            28 -> "Android 9"
            29 -> "Android 10"
            30 -> "Android 11"
            31 -> "Android 12"
            33 -> "Android 13"
            34 -> "Android 14"
            else -> "Android 15"
        }
}
