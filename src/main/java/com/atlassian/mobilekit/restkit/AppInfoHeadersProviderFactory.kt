package com.atlassian.mobilekit.restkit

import android.content.Context
import android.os.DeadObjectException

import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * The goal of this class is to help creating an instance of {@link AppInfoHeadersProvider} with some
 * information that it can retrieve through the Context. For instance, with this it is possible
 * to retrieve the app name and its version and provide it as {@link HeadersProvider}.
 */
class AppInfoHeadersProviderFactory {

    companion object {

        private const val TAG = "AppInfoHeadersProvider"

        /**
         * Create an instance of AppInfoHeadersProvider retrieving the package name and version based
         * on the given context. Then, the instance is created with the following values:
         * * x-app-name: The package name of your application
         * * x-app-version: The version name from PackageInfo
         * * x-app-platform : android
         */
        fun createFromPackageInfo(context: Context): AppInfoHeadersProvider {
            // Both a null versionName and a dead package manager fall back to "unknown", so
            // providers made here always send x-app-version.
            var versionName: String? = null
            try {
                versionName = PackageManagerCompat.getPackageInfo(context, context.packageName, 0).versionName
                if (versionName == null) {
                    versionName = "unknown"
                }
            } catch (deadObject: DeadObjectException) {
                // Only DeadObjectException is caught and logged here; any other exception from the
                // lookup reaches the caller.
                Sawyer.safe.wtf(TAG, deadObject, "Failed to retrieve app version.")
                versionName = "unknown"
            }
            // x-app-name gets the package name, not the user-visible app label.
            return AppInfoHeadersProvider(context.packageName, versionName, "android")
        }
    }
}
