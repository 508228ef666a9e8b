package com.atlassian.mobilekit.hybrid.core.internal

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.ValueCallback

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureWebView

/**
 * Convenience class that sets up the WebView with "idling monitoring" decorators, allowing
 * an Espresso test to wait more gracefully for operations on the page, such as JavaScript
 * evaluation and user interactions.  This internally applies the idling resource
 * to a subset of the interactive methods on the web view, allowing the Espresso operations
 * to wait gracefully until the operations complete.
 *
 * For details, see the [WebViewIdlingResource].
 */
open class IdlingWebView(context: Context) : SecureWebView(context) {
    val idlingResource = WebViewIdlingResource("webView")

    /**
     * The event is handled by the superclass first and then reported as an interaction; the
     * superclass result is returned unchanged.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        idlingResource.onWebViewInteraction(this)
        return result
    }

    override fun performClick(): Boolean {
        val result = super.performClick()
        idlingResource.onWebViewInteraction(this)
        return result
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // The wrapped callback replaces the caller's callback, so script completion reaches the
        // idling resource.
        super.evaluateJavascript(script, idlingResource.wrapJavascriptCallback(this, callback))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val result = super.onKeyDown(keyCode, event)
        idlingResource.onWebViewInteraction(this)
        return result
    }

    /**
     * A size change is reported like a user interaction.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        idlingResource.onWebViewInteraction(this)
    }
}
