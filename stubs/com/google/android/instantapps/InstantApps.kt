// Stand-in for Google Play's instant apps library, which Maven Central does not serve: only the
// member that the project calls, answered by the platform's own package manager.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    /** Whether this app runs as an instant app. */
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
