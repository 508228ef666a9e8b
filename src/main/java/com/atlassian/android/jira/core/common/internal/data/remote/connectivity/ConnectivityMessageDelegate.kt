package com.atlassian.android.jira.core.common.internal.data.remote.connectivity

/**
 * The default implementation adds a permanent observer on every call, so start it once.
 */
interface ConnectivityMessageDelegate {

    /**
     * Method to start monitoring network connectivity changes.
     */
    fun startMonitoringConnectivity()
}
