package com.atlassian.mobilekit.module.mediaservices.viewer.fetch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import javax.inject.Inject

/**
 * Whether the device is on Wi-Fi, where the viewer starts loading large files by itself.
 */
class Connectivity @Inject constructor(@TopLevelContext private val context: Context) {

    val isWifiConnected: Boolean
        get() {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
}
