/*
 * A FrameLayout that shows a WebView from webViewFactory when the system WebView package is
 * enabled, and otherwise a placeholder text whose links open through ACTION_VIEW. createWebView is
 * the one path that builds the view: it replays actions queued by withWebView, sets available to
 * true and makes the new view the only child. It is reached from init, the factory setter,
 * onAttachedToWindow and a package-change receiver that is registered while attached. available
 * starts false and nothing here sets it back to false.
 */
package com.atlassian.mobilekit.hybrid.core

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.atlassian.mobilekit.hybrid.core.databinding.WebViewPlaceholderBinding

@SuppressLint("JavascriptInterface")
open class AvailabilityCheckingWebView<V : WebView>(
    context: Context,
    attrs:
    AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    /**
     * Stays null until createWebView runs with a factory set.
     */
    var webView: V? = null
    /**
     * If the WebView is already known to be available, setting the factory builds the view at
     * once; setting it again builds a new view that replaces the old child.
     */
    var webViewFactory: (() -> V)? = null
        set(value) {
            field = value
            if (available.value == true) {
                createWebView()
            }
        }
    /**
     * Actions from withWebView that arrived before any WebView existed; createWebView runs them in
     * order and then clears them.
     */
    private val pendingActions = mutableListOf<(V.() -> Unit)>()
    /**
     * Lets onDetachedFromWindow unregister only a receiver that is still registered.
     */
    private var isReceiverRegistered = false
    internal lateinit var lastWebViewStatus: SystemWebViewStatus
    private val webViewAvailabilityReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            lastWebViewStatus = ctx.getSystemWebViewStatus()
            // Reacts only to the change from unavailable to enabled, and then unregisters itself
            // so later package broadcasts do not rebuild the view.
            if (available.value == false && lastWebViewStatus.available) {
                createWebView()
                ctx.unregisterReceiver(this)
                isReceiverRegistered = false
            }
        }
    }

    /**
     * Declared above init because init writes to it; if it were moved below, it would still be
     * null when init runs.
     */
    val available: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Runs the action now if a WebView exists, otherwise queues it for createWebView.
     */
    fun withWebView(action: V.() -> Unit) {
        val localWebView = webView
        if (localWebView == null) {
            pendingActions.add(action)
        } else {
            localWebView.action()
        }
    }

    init {
        lastWebViewStatus = context.getSystemWebViewStatus()
        if (lastWebViewStatus.available) {
            available.value = true
            createWebView()
        } else {
            // The placeholder is attached to this layout; removeAllViews in createWebView later
            // removes it.
            val binding = WebViewPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)
            // Not installed and installed but disabled get different messages.
            if (!lastWebViewStatus.installed) {
                binding.webViewPlaceholderNoWebViewFoundText.setText(R.string.webview_not_available_not_installed)
            } else {
                binding.webViewPlaceholderNoWebViewFoundText.setText(R.string.webview_not_available_disabled)
            }
            binding.webViewPlaceholderNoWebViewFoundText.handleUrlClicks { url ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    // Replaces each URLSpan with a clickable span that reports the URL to the given callback
    private fun TextView.handleUrlClicks(onClicked: (String) -> Unit) {
        // A mutable spannable copy, so the spans can be swapped.
        val theText = SpannableStringBuilder.valueOf(text)
        val urlSpans = theText.getSpans(0, theText.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked(urlSpan.url)
                }
            }
            // The new span covers the same range, and the URLSpan is removed so only the callback
            // handles the tap.
            theText.setSpan(span, theText.getSpanStart(urlSpan), theText.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            theText.removeSpan(urlSpan)
        }
        text = theText
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createWebView() {
        val factory = webViewFactory
        if (factory != null) {
            val newWebView = factory()
            webView = newWebView
            // Queued actions run on the new view before it is added to the layout.
            pendingActions.forEach { newWebView.apply(it) }
            pendingActions.clear()
            available.value = true
            this.removeAllViews()
            // The factory may return a view that already has a parent; addView throws for a child
            // that still has one.
            val oldParent = (newWebView.parent as? ViewGroup)
            if (oldParent != null) {
                oldParent.removeView(newWebView)
            }
            addView(newWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Retry creating the WebView if it was unavailable; otherwise watch for WebView package changes
        if (available.value == false && context.isWebViewAvailable()) {
            createWebView()
        } else {
            @SuppressLint("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(webViewAvailabilityReceiver, IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_CHANGED)
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                // Package broadcasts carry package: URIs, and a filter without this scheme would
                // match none of them.
                addDataScheme("package")
            })
            isReceiverRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        if (isReceiverRegistered) {
            context.unregisterReceiver(webViewAvailabilityReceiver)
            isReceiverRegistered = false
        }
        super.onDetachedFromWindow()
    }
}
