/*
 * Fetches PackageInfo for a named package through the PackageManager call that the running Android
 * version supports, so callers can pass plain int flags on every version.
 */
package com.atlassian.mobilekit.androidextensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageManagerCompat {

    /**
     * Reads the package info with the flags form that the running platform offers.
     */
    @JvmStatic
    fun getPackageInfo(context: Context, packageName: String, flags: Int): PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU) on, the int flags are widened to a long and wrapped in
            // PackageInfoFlags.
            context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, flags)
        }
}
