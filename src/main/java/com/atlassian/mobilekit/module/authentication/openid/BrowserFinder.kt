package com.atlassian.mobilekit.module.authentication.openid

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.TransactionTooLargeException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * A convenience class to find appropriate single browser app to be used. The search is based on:
 *  - Filtering out the browser app which cannot respond : <br> [isBrowser]
 */
internal class BrowserFinder(val context: Context) {
    companion object {
        private const val TAG: String = "BrowserFinder"
        private const val SETUP_WIZARD_PACKAGE: String = "setupwizard"
        /**
         * This is a probe intent only. Nothing is opened; it is used to ask which activities
         * handle an https VIEW.
         */
        val BROWSER_INTENT: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
        private const val HTTP_SCHEME: String = "http"
        private const val HTTPS_SCHEME: String = "https"
    }

    /**
     * Find the package name of the browser app that this host app wants to lock on to. We preserve the device default browser
     * through a force.
     */
    fun getForcedTargetPackageName(): String? {
        if (context.packageManager == null) {
            return null
        }
        // GET_RESOLVED_FILTER is needed so that info.filter is filled in. Without it, isBrowser
        // always returns false.
        val deviceDefaultBrowser = context.packageManager.resolveActivity(
            BROWSER_INTENT,
            PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_RESOLVED_FILTER
        ) // gives the default browser app
        // We get the app which is default browser
        return if (deviceDefaultBrowser != null && isBrowser(deviceDefaultBrowser)) deviceDefaultBrowser.activityInfo?.packageName else null
    }

    fun getBrowsersList(): ArrayList<ResolveInfo> {
        val browsers = ArrayList<ResolveInfo>()
        try {
            val pm = context.packageManager ?: return ArrayList()
            // MATCH_ALL also includes activities that lack CATEGORY_DEFAULT, unlike the
            // default-browser lookup.
            val allBrowsers = pm.queryIntentActivities(BROWSER_INTENT, PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER)
            for (info in allBrowsers) {
                if (isBrowser(info)) {
                    browsers.add(info)
                }
            }
        } catch (e: TransactionTooLargeException) { // Deal with TransactionTooLargeException
            Sawyer.safe.wtf(TAG, e, "Retrieving browsers list failed")
        }
        return browsers
    }

    /**
     * From all the real as well as phantom apps which can handle web URIs, we search for a "good enough" browser app which
     * is available on the device. To do that:
     *  - we remove those which are background apps such as setupWizard
     *  - we verify they can handle web VIEW Intents and can show HTTP & HTTPS sites
     */
    private fun isBrowser(info: ResolveInfo): Boolean {
        info.activityInfo?.run {
            // If activityInfo is null this check is skipped. Non-exported activities cannot be
            // started by this app.
            if (packageName?.contains(SETUP_WIZARD_PACKAGE) == true || !exported) {
                return false
            }
        }

        // Without a resolved filter the activity is rejected.
        val filter: IntentFilter = info.filter ?: return false

        // This is the full intent filtering to get the closest results possible as a browser
        return if (filter.hasAction(Intent.ACTION_VIEW)
            && (filter.hasCategory(Intent.CATEGORY_BROWSABLE) || filter.hasCategory(Intent.CATEGORY_APP_BROWSER))
            && filter.schemesIterator() != null && filter.authoritiesIterator() == null
        ) {
            val it = filter.schemesIterator()
            var hasHttp = false
            var hasHttps = false
            // The loop returns as soon as both schemes are seen. A filter that declares only one
            // of them is rejected.
            while (it.hasNext()) {
                val scheme = it.next()
                hasHttp = hasHttp or (HTTP_SCHEME == scheme)
                hasHttps = hasHttps or (HTTPS_SCHEME == scheme)
                if (hasHttp && hasHttps) return true
            }
            false
        } else {
            false
        }
    }
}
