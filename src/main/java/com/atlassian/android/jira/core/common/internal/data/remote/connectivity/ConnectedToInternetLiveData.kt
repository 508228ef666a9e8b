/*
 * A LiveData that publishes whether the active network has a cellular, Wi-Fi or Ethernet
 * transport. While it has active observers it keeps a network callback registered for a default
 * NetworkRequest. Every callback event recomputes the status from the active network and posts it.
 * The callback is unregistered when observers leave, and errors in either step are logged or
 * swallowed rather than thrown.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.connectivity

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger

class ConnectedToInternetLiveData(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {

    /**
     * Each override ignores its arguments and rechecks the active network, so an event on a
     * non-default network can post an unchanged value.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            applyConnectivityStatus()
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            applyConnectivityStatus()
        }

        override fun onLost(network: Network) {
            applyConnectivityStatus()
        }

        override fun onUnavailable() {
            applyConnectivityStatus()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            applyConnectivityStatus()
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            applyConnectivityStatus()
        }
    }

    override fun onActive() {
        super.onActive()
        try {
            // Nothing is posted here, so the LiveData holds no value until the first callback
            // fires.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        } catch (exception: Exception) {
            // If registration fails, the error is only logged and the value stays stale until the
            // next onActive.
            ErrorEventLogger.logError(exception)
        }
    }

    override fun onInactive() {
        super.onInactive()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (exception: IllegalArgumentException) {
            // The callback was not registered because registration failed in onActive.
        }
    }

    private fun applyConnectivityStatus() {
        // postValue is used because network callbacks run off the main thread; several posts made
        // before the main thread runs are merged into the last one.
        postValue(isNetworkAvailable())
    }

    private fun isNetworkAvailable(): Boolean {
        // A null active network or null capabilities gives false, and so does any transport other
        // than the three listed, for example Bluetooth alone.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let { networkCapabilities ->
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }
}
