/*
 * Extends an idling web view for the hybrid editor by tracking load and content state, sending
 * scroll and touch-down events to registered listeners, and scaling font size against the system
 * font scale. All script evaluation goes through the replaceable jsEvaluator, whose default hands
 * scripts back to the base web view. Input connections are set up to accept image content and are
 * wrapped so pasted media reaches onMediaPasted.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.ValueCallback
import android.webkit.WebViewClient
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.atlassian.mobilekit.editor.core.internal.showSoftKeyboardWithRetry
import com.atlassian.mobilekit.editor.hybrid.DeleteAndPasteInputConnectionWrapper
import com.atlassian.mobilekit.hybrid.core.internal.IdlingWebView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import kotlin.math.roundToInt

internal class EditorWebView(
    context: Context,
) : IdlingWebView(context) {

    fun interface OnTouchDownListener {
        fun onTouchEvent(event: MotionEvent)
    }

    interface JsEvaluator {
        fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)
    }

    /**
     * Calls superEvaluateJs rather than evaluateJavascript, because the overridden
     * evaluateJavascript delegates back to jsEvaluator and would loop without end.
     */
    inner class DefaultJsEvaluator : JsEvaluator {
        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            superEvaluateJs(script, resultCallback)
        }
    }

    var initialised: Boolean = false
    var pageLoaded: Boolean = false
    var collabModeOn: Boolean = false

    @Volatile
    var latestContentAsJson: String? = null

    var onMediaPasted: ((Uri) -> Unit)? = null

    private val scrollChangeListeners: MutableList<(Int, Int, Int, Int) -> Unit> = mutableListOf()
    private val touchDownListeners: MutableList<OnTouchDownListener> = mutableListOf()

    var jsEvaluator: JsEvaluator = DefaultJsEvaluator()

    /**
     * Parsed from latestContentAsJson on every read; when no JSON is stored, empty content is
     * returned.
     */
    val latestContent: Content
        get() = latestContentAsJson?.let {
            Content.fromJson(it)
        } ?: Content.emptyContent()

    val actualFontSize: Int
        get() {
            // Uses only the current system scale, e.g. 16 × 1.3 = 20.8, rounded to 21.
            return (DEFAULT_FONT_SIZE_SP * resources.configuration.fontScale).roundToInt()
        }

    /**
     * returns the default font size scaled by the change of the system font scale since this view was created
     */
    val fontSize: Int
        get() {
            // Example: a view created at scale 1.3 and now at 1.5 gives 16 × 1.5 / 1.3 ≈ 18.46,
            // rounded to 18.
            return (DEFAULT_FONT_SIZE_SP * resources.configuration.fontScale / initialFontScale).roundToInt()
        }

    private var initialFontScale = 1f

    /**
     * Captured once during construction, from the current client when the feature check allows it,
     * so clearReferences can restore it later.
     */
    private val defaultWebViewClient: WebViewClient =
        if (WebViewFeature.isFeatureSupported(WebViewFeature.GET_WEB_VIEW_CLIENT)) {
            WebViewCompat.getWebViewClient(this)
        } else {
            WebViewClient()
        }

    init {
        val systemFontScale = resources.configuration.fontScale
        // A zero scale is replaced by 1 so the division in fontSize never divides by zero.
        initialFontScale = if (systemFontScale == 0f) 1f else systemFontScale
        // always allow zooming and pinching in the hybrid editor
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
    }

    /**
     * Empties the scroll listeners and restores the client captured at construction; touch-down
     * listeners are left in place.
     */
    fun clearReferences() {
        scrollChangeListeners.clear()
        webViewClient = defaultWebViewClient
    }

    override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        Sawyer.safe.d(TAG, "onScrolledChanged ")
        scrollChangeListeners.forEach { it.invoke(scrollX, scrollY, oldScrollX, oldScrollY) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is reported, and listeners cannot consume it: the event always
        // continues to the base handler.
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownListeners.forEach { it.onTouchEvent(event) }
        }
        return super.onTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event).also {
            Log.d(TAG, "onKeyDown($keyCode, key event $event")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Sawyer.safe.d(TAG, "onSizeChanged")
    }

    fun addOnScrollChangeListener(listener: (Int, Int, Int, Int) -> Unit) {
        scrollChangeListeners.add(listener)
    }

    fun removeScrollChangeListener(listener: (Int, Int, Int, Int) -> Unit) {
        // Removal matches by equality, so the same lambda instance that was added must be passed
        // in.
        scrollChangeListeners.remove(listener)
    }

    fun addOnTouchDownListener(listener: OnTouchDownListener) {
        touchDownListeners.add(listener)
    }

    fun removeOnTouchDownListener(listener: OnTouchDownListener) {
        touchDownListeners.remove(listener)
    }

    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        jsEvaluator.evaluateJavascript(script, resultCallback)
    }

    private fun superEvaluateJs(script: String, resultCallback: ValueCallback<String>?) {
        super.evaluateJavascript(script, resultCallback)
    }

    internal fun displayKeyboard() {
        // Unlike displayKeyboardAndKeepFocus, current focus is cleared before the keyboard is
        // requested.
        this.clearFocus()
        this.showSoftKeyboardWithRetry(3, 50)
    }

    internal fun displayKeyboardAndKeepFocus() {
        this.showSoftKeyboardWithRetry(3, 50)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        if (outAttrs != null) {
            EditorInfoCompat.setContentMimeTypes(outAttrs, arrayOf("image/*"))
        }
        val connection = super.onCreateInputConnection(outAttrs)
        return connection?.let {
            // onMediaPasted is read at this moment, so a callback set after the connection is
            // created is not seen by it; a null base connection yields null.
            DeleteAndPasteInputConnectionWrapper(it, onMediaPasted)
        }
    }

    private companion object {
        const val DEFAULT_FONT_SIZE_SP = 16
        const val TAG = "EditorWebView"
    }
}
