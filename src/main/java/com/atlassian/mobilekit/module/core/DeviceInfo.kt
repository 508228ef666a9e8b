package com.atlassian.mobilekit.module.core

import android.content.Context
import com.atlassian.mobilekit.androidextensions.isNetworkConnected

/**
 * What the app needs to know about the device it runs on.
 */
class DeviceInfo(private val context: Context) {

    /**
     * True when the active network reaches the internet.
     */
    fun hasConnectivity(): Boolean = context.isNetworkConnected
}
