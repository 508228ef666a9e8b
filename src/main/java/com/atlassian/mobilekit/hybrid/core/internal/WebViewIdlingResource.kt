/*
 * Espresso idling resource that stays busy while web view work is pending and becomes idle 100 ms
 * after the last item finishes. Each JavaScript callback and each visual-state wait adds one to
 * pendingCallbacks, and each one that finishes takes one away. A wrapped JavaScript callback that
 * completes hands its count over to a wait for the next redraw. A redraw counts as finished when
 * it completes or after 1000 ms, whichever comes first.
 */
package com.atlassian.mobilekit.hybrid.core.internal

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

public class WebViewIdlingResource(name: String) : IdlingResource {

    private val resourceName = name
    private val handler = Handler(Looper.getMainLooper())
    private val pendingCallbacks = AtomicInteger(0)
    private val isIdle = AtomicBoolean(true)

    @Volatile
    private var resourceCallback: IdlingResource.ResourceCallback? = null

    override fun getName(): String = resourceName

    override fun isIdleNow(): Boolean = isIdle.get()

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        resourceCallback = callback
    }

    public fun onWebViewInteraction(webView: WebView) {
        isIdle.set(false)
        // Only the first pending item cancels an idle transition that was already scheduled.
        if (pendingCallbacks.getAndIncrement() == 0) {
            handler.removeCallbacks(transitionToIdleFunc)
        }
        webView.postVisualStateCallback(0, OnDrawingFinishedCallback())
    }

    public fun wrapJavascriptCallback(webView: WebView, callback: ValueCallback<String>?): ValueCallback<String> {
        isIdle.set(false)
        if (pendingCallbacks.getAndIncrement() == 0) {
            handler.removeCallbacks(transitionToIdleFunc)
        }
        return ValueCallback<String> { result ->
            callback?.onReceiveValue(result)
            // The decrement and the increment in onWebViewInteraction happen together. If this
            // brings the count to zero, the increment sees zero and cancels any scheduled idle
            // transition.
            pendingCallbacks.decrementAndGet()
            onWebViewInteraction(webView)
        }
    }

    internal fun onWebViewInteractionFinished() {
        // The delayed transition is scheduled only when the count reaches zero, and new work
        // cancels it.
        if (pendingCallbacks.decrementAndGet() == 0) {
            // Make WebView a little bit idler.
            handler.postDelayed(transitionToIdleFunc, 100)
        }
    }

    /**
     * Runs on the main looper, then notifies Espresso.
     */
    private val transitionToIdleFunc = Runnable {
        isIdle.set(true)
        resourceCallback?.onTransitionToIdle()
    }

    private inner class OnDrawingFinishedCallback : WebView.VisualStateCallback() {

        private var hasFinished = false

        init {
            // This is a fallback in case onComplete never fires; hasFinished makes sure each
            // callback decrements the count only once.
            handler.postDelayed({
                finish()
            }, 1000)
        }

        override fun onComplete(requestId: Long) {
            finish()
        }

        private fun finish() {
            if (!hasFinished) {
                hasFinished = true
                onWebViewInteractionFinished()
            }
        }
    }

    public companion object
}
