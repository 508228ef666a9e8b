/*
 * Asks the system ConnectivityManager on every call whether the active network is metered; nothing
 * is cached between calls.
 */
package com.atlassian.mobilekit.module.feedback

import android.content.Context
import android.net.ConnectivityManager

internal class ConnectionCheckerImpl : ConnectionChecker {
    override fun isConnectionMetered(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.isActiveNetworkMetered
    }
}
