package com.atlassian.mobilekit.hybrid.core.internal

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.util.Locale

/**
 * **For internal use**
 *
 * Basic WebView JavaScript Bridge. **NOTE** that classes extending the BasicBridge must annotate
 * all public methods with the [JavascriptInterface] annotation for them to be callable through the
 * JavaScript interface.
 */
abstract class BasicBridge : Bridge {
    private val handler = Handler(Looper.getMainLooper())

    open var lifecycleOwner: LifecycleOwner? = null
    protected lateinit var webViewConnector: WebViewConnector

    /**
     * Convenience method for running a Runnable on the UI/Main Thread. The runnable is only invoked
     * if the lifecycle owner is resumed when the posted message is handled.
     */
    protected open fun runOnUiThread(runnable: () -> Unit) {
        // The state is checked when the message is handled, not when it is posted. Work queued
        // before a pause or a release is therefore skipped.
        handler.post {
            if (lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                runnable.invoke()
            }
        }
    }

    override fun connectToWebView(connector: WebViewConnector) {
        webViewConnector = connector
    }

    abstract fun onReleaseDependencies(isUnloading: Boolean)

    final override fun releaseDependencies(isUnloading: Boolean) {
        // The owner is cleared first, so any runOnUiThread work already posted becomes a no-op.
        this.lifecycleOwner = null
        onReleaseDependencies(isUnloading)
    }

    /**
     * Only "false", in any letter case, gives false. Empty or other strings count as true.
     */
    protected fun String.isNotFalseBoolean(): Boolean = this.lowercase(Locale.getDefault()) != "false"
}
