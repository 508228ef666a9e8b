/*
 * Relays render results and content height from the web renderer to callbacks the host sets with
 * injectDependencies, through methods exposed to JavaScript. Both callbacks stay null until they
 * are injected and are cleared on release, so calls that arrive outside that window are dropped
 * silently.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

/**
 * A bridge for passing data from the web renderer to the host app.
 */
internal class ContentBridge : BasicBridge() {
    override val name = "contentBridge"

    private var contentRenderedCallback: ((Int, String, Int, Int) -> Unit)? = null
    private var heightChangeListener: ((Int) -> Unit)? = null

    fun injectDependencies(
        contentRenderedCallback: ((Int, String, Int, Int) -> Unit)?,
        heightChangeListener: ((Int) -> Unit)?
    ) {
        this.contentRenderedCallback = contentRenderedCallback
        this.heightChangeListener = heightChangeListener
    }

    override fun onReleaseDependencies(releaseAll: Boolean) {
        contentRenderedCallback = null
        heightChangeListener = null
    }

    /**
     * Called when the html rendering engine has finished rendering content.
     */
    @JavascriptInterface
    fun onContentRendered(renderTime: Int, nodes: String, dataSizeInt:Int, nodeCount: Int) {
        // Runs on whichever thread the WebView calls in on, because this callback is not posted to
        // the main thread.
        contentRenderedCallback?.invoke(renderTime, nodes, dataSizeInt, nodeCount)
    }

    @JavascriptInterface
    fun onRenderedContentHeightChanged(height: String?) {
        runOnMainThread {
            // A null or non-numeric height such as "12.5" is dropped, while "480" reaches the
            // listener as 480.
            height?.toIntOrNull()?.let { newHeight ->
                heightChangeListener?.invoke(newHeight)
            }
        }
    }
}
