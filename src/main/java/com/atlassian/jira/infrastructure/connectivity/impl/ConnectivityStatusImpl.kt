package com.atlassian.jira.infrastructure.connectivity.impl

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.atlassian.jira.infrastructure.connectivity.ConnectivityStatus
import javax.inject.Inject

/**
 * Reads the active network's capabilities on every call, so the answer follows network changes.
 */
class ConnectivityStatusImpl @Inject constructor(
    private val connectivityManager: ConnectivityManager
) : ConnectivityStatus {

    override fun isConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
