package com.atlassian.mobilekit.hybrid.core.internal

/**
 * **For internal use**.
 *
 * Interface that should be implemented by all classes that want to add a JavaScript Bridge to the
 * WebView. Bridges allow Web pages to call native Android code. Bridges should extend
 * [BasicBridge] - It provides a LifeCycle Owner to the Bridge for better WebView lifecycle detection.
 *
 * ###Example:
 *
 *       class LoggingBridge : BasicBridge() {
 *           override val name: String = "loggingBridge"
 *
 *           @JavascriptInterface
 *           fun trackEvent(event: String) {
 *               Log.d("LoggingBridge", "$event has happened.")
 *           }
 *       }
 */
interface Bridge {
    /**
     * Name of the bridge accessible from JavaScript.
     */
    val name: String

    /**
     * Releases any references that could hold the WebView, Views or Activities so the [Bridge]
     * can be cleared by the GC.
     */
    fun releaseDependencies(isUnloading: Boolean)

    /**
     * Called on [Bridge] addition to the WebView.
     * Use this method to set up your dependency connections.
     */
    fun connectToWebView(connector: WebViewConnector)
}
