package com.atlassian.mobilekit.devicecompliance.events

internal object MinOSSupportedVersions {
    /**
     * Maps an API level to its display name. Levels below 26 are shown as their API level, and
     * levels above 34 are named by counting on from Android 15 at level 35.
     */
    fun getAndroidPlatformVersion(minOSVersion: Int) =
        when (minOSVersion) {
            in Int.MIN_VALUE..25 -> "Android API level $minOSVersion"
            26 -> "Android 8.0"
            27 -> "Android 8.1"
            28 -> "Android 9"
            29 -> "Android 10"
            30 -> "Android 11"
            31 -> "Android 12"
            32 -> "Android 12L"
            33 -> "Android 13"
            34 -> "Android 14"
            else -> "Android ${minOSVersion - 20}"
        }
}
