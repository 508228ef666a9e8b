/*
 * Forwards every connectivity broadcast it receives to the network manager.
 */
package com.atlassian.mobilekit.module.authentication.managers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Tells [networkManager] each time the device's connectivity changes. */
class ConnectivityReceiver(private val networkManager: NetworkManager) : BroadcastReceiver() {

    /**
     * Neither the context nor the Intent is read, so the manager learns only that something
     * changed.
     */
    override fun onReceive(context: Context, intent: Intent) {
        networkManager.onConnectionChanged()
    }
}
