/*
 * Starts system screens from any context: this app's settings page, or a view of a link. Both add
 * FLAG_ACTIVITY_NEW_TASK, which a context that is not an activity needs in order to start one.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentUtils {

    /**
     * Opens the system settings screen of this app.
     */
    @JvmStatic
    fun openApplicationSettings(context: Context) {
        // The package uri built from this app's own package name makes settings open on this app's
        // details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the link in the browser.
     */
    @JvmStatic
    fun openBrowser(context: Context, uri: Uri) {
        // With no installed app able to view the uri, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
