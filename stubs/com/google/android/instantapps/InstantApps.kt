// Stand-in for Google Play's instant apps library, which Maven Central does not serve: only the
// members that the project calls, answered by the platform's own package manager and the store
// listing of the running package.
package com.google.android.instantapps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp

    /**
     * Opens the store listing of the installed app; throws ActivityNotFoundException when no
     * store can show it, as the library does.
     */
    @JvmStatic
    fun showInstallPrompt(activity: Activity, postInstallIntent: Intent?, requestCode: Int, referrer: String?) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
