package com.atlassian.jira.infrastructure.connectivity

/**
 * Whether the device can reach the network right now.
 */
interface ConnectivityStatus {
    fun isConnected(): Boolean
}
