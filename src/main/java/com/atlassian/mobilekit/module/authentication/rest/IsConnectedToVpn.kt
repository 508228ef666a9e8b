/*
 * Reports whether the active network carries VPN transport. A function named like the interface
 * builds the checker from a Context.
 */
package com.atlassian.mobilekit.module.authentication.rest

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the device's active network goes through a VPN. */
fun interface IsConnectedToVpn {
    operator fun invoke(): Boolean
}

fun IsConnectedToVpn(context: Context): IsConnectedToVpn =
    IsConnectedToVpnImpl(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

class IsConnectedToVpnImpl(
    private val connectivityManager: ConnectivityManager,
) : IsConnectedToVpn {
    override fun invoke(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        // A missing active network and missing capabilities both yield false, because the
        // null-safe result is compared with true.
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
