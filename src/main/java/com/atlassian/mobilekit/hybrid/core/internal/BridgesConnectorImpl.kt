/*
 * Stores bridges in a name-keyed map and registers them as JavaScript interfaces on a
 * SecureWebView that may arrive before or after them. Adding a bridge or window attachment sets a
 * flag, so a later onWebViewCreated registers every stored bridge.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.annotation.SuppressLint

import com.atlassian.mobilekit.hybrid.core.DuplicateBridgeNameException
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView

internal class BridgesConnectorImpl(
    private val webViewConnector: WebViewConnector
) : BridgesConnector {

    private val bridgesMap: MutableMap<String, Bridge> = mutableMapOf()

    private var webView: SecureWebView? = null
    private var shouldBridgesBeAttached = false

    internal fun onWebViewCreated(webView: SecureWebView) {
        this.webView = webView
        if (shouldBridgesBeAttached) {
            attachAllBridges()
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun addBridge(bridge: Bridge) {
        // A duplicate name throws before any state changes, so the earlier bridge stays
        // registered.
        if (bridgesMap[bridge.name] != null) {
            throw DuplicateBridgeNameException("Bridge with name '${bridge.name}' already added")
        }
        bridge.connectToWebView(webViewConnector)
        bridgesMap[bridge.name] = bridge
        // With no web view yet, registration waits for onWebViewCreated or onAttachedToWindow.
        webView?.addJavascriptInterface(bridge, bridge.name)
        shouldBridgesBeAttached = true
    }

    override fun getBridge(name: String): Bridge? {
        return bridgesMap[name]
    }

    override fun reconnectBridges(updateFunction: (Bridge) -> Unit) {
        bridgesMap.entries.forEach {
            updateFunction.invoke(it.value)
        }
    }

    override fun releaseBridgeDependencies(isUnloading: Boolean) {
        bridgesMap.entries.forEach {
            it.value.releaseDependencies(isUnloading)
        }
    }

    override fun onAttachedToWindow() {
        attachAllBridges()
    }

    @SuppressLint("JavascriptInterface")
    private fun attachAllBridges() {
        shouldBridgesBeAttached = true
        // With a null web view nothing is registered, but the flag stays set for onWebViewCreated.
        bridgesMap.entries.forEach { webView?.addJavascriptInterface(it.value, it.value.name) }
    }
}
