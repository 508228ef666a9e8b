/*
 * Builds a DeviceDetails snapshot from a Context: app id and versions come from the package info
 * of the context's own package, language and country from the default Locale, device text and OS
 * level from Build, and phone or tablet from the screen's smallest width.
 */
package com.atlassian.mobilekit.module.featureflags.utils

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import java.util.Locale

internal class DeviceDetailsProvider {
    companion object {
        fun from(context: Context): DeviceDetails {
            val app = context.packageName
            val pi = PackageManagerCompat.getPackageInfo(context, app, 0)

            return DeviceDetails(
                appId = context.packageName,
                appVersion = pi.versionName,
                appVersionCode = PackageInfoCompat.getLongVersionCode(pi).toInt(),
                language = Locale.getDefault().displayLanguage,
                deviceType = if (isTablet(context)) "tablet" else "phone",
                deviceInfo = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}",
                country = Locale.getDefault().country,
                osVersion = Build.VERSION.SDK_INT
            )
        }

        private fun isTablet(context: Context): Boolean {
            // Smallest width does not change with rotation, so a device 600dp across its short
            // side counts as a tablet and one at 599dp as a phone.
            return context.getResources().configuration.smallestScreenWidthDp >= 600
        }
    }
}
