package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

/**
 * A bridge through which the web renderer signals its lifecycle to the hosting app.
 */
internal class LifecycleBridge : BasicBridge() {

    override val name: String
        get() = "lifecycleBridge"

    private var startWebBundleCallback: (() -> Unit)? = null
    private var editorErrorCallback: ((String?, String?) -> Unit)? = null
    private var readyCallback: (() -> Unit)? = null
    private var destroyedCallback: (() -> Unit)? = null

    /**
     * readyCallback has no default, though it may be null; passing nothing for the others resets
     * them to null, replacing earlier callbacks.
     */
    @Suppress("LongParameterList")
    fun injectDependencies(
        lifecycleOwner: LifecycleOwner,
        readyCallback: (() -> Unit)?,
        destroyedCallback: (() -> Unit)? = null,
        startWebBundleCallback: (() -> Unit)? = null,
        editorErrorCallback: ((String?, String?) -> Unit)? = null
    ) {
        this.lifecycleOwner = lifecycleOwner

        this@LifecycleBridge.startWebBundleCallback = startWebBundleCallback
        this@LifecycleBridge.editorErrorCallback = editorErrorCallback
        this@LifecycleBridge.readyCallback = readyCallback
        this@LifecycleBridge.destroyedCallback = destroyedCallback

    }

    /**
     * releaseAll is ignored: any release drops every callback, so later signals from the page
     * become no-ops.
     */
    override fun onReleaseDependencies(releaseAll: Boolean) {
        startWebBundleCallback = null
        editorErrorCallback = null
        readyCallback = null
        destroyedCallback = null
    }

    /**
     * Signal that we're ready to start downloading and executing the web renderer bundle.
     */
    @JavascriptInterface
    fun startWebBundle() {
        // The callback is read when the UI task runs, so one cleared before then is skipped.
        runOnUiThread {
            startWebBundleCallback?.invoke()
        }
    }

    /**
     * Signal that an an error occurred in the editor.
     */
    @JavascriptInterface
    fun editorError(error: String?, message: String?) {
        runOnUiThread {
            editorErrorCallback?.invoke(error, message)
        }
    }

    /**
     * Signal that the editor is ready to fulfill requests.
     */
    @JavascriptInterface
    fun editorReady() {
        runOnUiThread {
            readyCallback?.invoke()
        }
    }

    /**
     * Signal that the editor can no longer fulfill requests.
     */
    @JavascriptInterface
    fun editorDestroyed() {
        runOnUiThread {
            destroyedCallback?.invoke()
        }
    }
}
