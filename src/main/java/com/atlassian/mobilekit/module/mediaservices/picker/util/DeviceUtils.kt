/*
 * Asks the package manager whether the device has any camera at all, front or back.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.util

import android.content.Context
import android.content.pm.PackageManager

object DeviceUtils {

    @JvmStatic
    fun deviceHasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
