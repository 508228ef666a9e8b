/*
 * Exposes device and OS facts through an interface. DefaultBuildInfo reads each one from
 * android.os.Build on every access, so callers can be given another implementation.
 */
package com.atlassian.mobilekit.idcore

import android.os.Build

/**
 * The device and OS the app runs on.
 */
interface BuildInfo {
    val androidVersion: Int
    val versionRelease: String
    val deviceName: String
    val deviceModel: String
    val deviceManufacturer: String
}

class DefaultBuildInfo : BuildInfo {
    override val androidVersion: Int get() = Build.VERSION.SDK_INT
    override val versionRelease: String get() = Build.VERSION.RELEASE
    override val deviceName: String get() = Build.DEVICE
    override val deviceModel: String get() = Build.MODEL
    override val deviceManufacturer: String get() = Build.MANUFACTURER
}
