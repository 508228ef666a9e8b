package com.atlassian.jira.infrastructure.utility

import android.content.Context
import android.os.Build

/**
 * The app's user agent: its package and version, then the system and device.
 */
fun Context.getUserAgent(): String {
    val versionName = packageManager.getPackageInfo(packageName, 0).versionName
    return "$packageName/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
