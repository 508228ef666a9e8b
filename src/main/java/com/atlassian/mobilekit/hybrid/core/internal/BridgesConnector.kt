/*
 * Contract for registering JavaScript bridges by name, looking them up, and releasing or
 * reconnecting them together.
 */
package com.atlassian.mobilekit.hybrid.core.internal

interface BridgesConnector {
    fun addBridge(bridge: Bridge)
    fun getBridge(name: String): Bridge?
    fun releaseBridgeDependencies(isUnloading: Boolean)

    fun reconnectBridges(updateFunction: (Bridge) -> Unit)
    fun onAttachedToWindow()
}
