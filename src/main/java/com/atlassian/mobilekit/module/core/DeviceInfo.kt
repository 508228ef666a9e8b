package com.atlassian.mobilekit.module.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * What the app needs to know about the device it runs on.
 */
class DeviceInfo(private val context: Context) {

    /**
     * True when the active network reaches the internet.
     */
    fun hasConnectivity(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
