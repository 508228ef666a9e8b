package com.atlassian.mobilekit.hybrid.core.internal

import android.webkit.JavascriptInterface

/**
 * **For internal use**
 *
 * JavaScript Bridge class used for sending analytics to the host app.
 */
class AnalyticsBridge : BasicBridge() {
    override val name: String = "analyticsBridge"

    private var tracker: HybridAnalyticsTracker? = null

    @JavascriptInterface
    fun trackEvent(event: String) {
        // Events that arrive before injectDependencies or after release are dropped, because the
        // tracker is then null.
        tracker?.trackEvent(event)
    }

    override fun onReleaseDependencies(isUnloading: Boolean) {
        tracker = null
    }

    internal fun injectDependencies(tracker: HybridAnalyticsTracker) {
        this.tracker = tracker
    }
}
