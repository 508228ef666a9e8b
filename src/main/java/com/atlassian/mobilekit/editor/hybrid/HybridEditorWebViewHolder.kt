/*
 * Holds one lazily created EditorWebView and the bridge objects around it. getOrCreateWebView
 * builds and configures the view on its first call, stores it and registers it with webHelper,
 * whose instance also backs bridgeService. Later calls return the stored view. applyDarkMode turns
 * a context's night bit into the flag that setForceDarkModeInWebView applies.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebSettings
import android.webkit.WebSettings.LOAD_NO_CACHE
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.editor.hybrid.internal.EditorWebView
import com.atlassian.mobilekit.hybrid.core.internal.GsonParser
import com.atlassian.mobilekit.hybrid.core.internal.WebViewHelper
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicLong

/**
 * Covers the javaScriptEnabled = true setting in getOrCreateWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class HybridEditorWebViewHolder(private val context: Context) {

    var mediaUploader: MediaUploader? = null
    var needToResetWebView: Boolean = false

    val webHelper = WebViewHelper(GsonParser(Gson()), "bridge")
    internal val bridgeService: EditorBridgeService = EditorBridgeService(webHelper)

    /**
     * Starts at -1. Being atomic, it can be read and set from different threads.
     */
    val warmupTime = AtomicLong(-1L)

    /**
     * Stays null until getOrCreateWebView first runs. Only this class can assign it.
     */
    internal var webView: EditorWebView? = null
        private set

    internal fun getOrCreateWebView(): EditorWebView {
        return webView ?: EditorWebView(context).apply {
            id = R.id.editor_web_view

            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

            isVerticalScrollBarEnabled = false
            // The hardware layer and transparent background let whatever is behind the view show
            // through.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setBackgroundColor(Color.TRANSPARENT)

            settings.apply {
                javaScriptEnabled = true
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Pages are loaded from the network rather than the cache.
                cacheMode = LOAD_NO_CACHE
            }
        }.also {
            // Storing the view makes later calls return this instance instead of building and
            // registering another.
            webView = it
            webHelper.onWebViewCreated(it)
        }
    }

    /**
     * Darkens the page when the app shows its night theme, and leaves it light otherwise.
     */
    fun applyDarkMode(context: Context, webView: WebView) {
        // Masking keeps only the night bits, so only UI_MODE_NIGHT_YES gives true. NO or UNDEFINED
        // both give false.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        setForceDarkModeInWebView(webView.settings, nightMode == Configuration.UI_MODE_NIGHT_YES)
    }

    fun setForceDarkModeInWebView(settings: WebSettings, forceDarkMode: Boolean) {
        // On WebViews without FORCE_DARK, the settings are left untouched.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                // With this strategy, content is darkened only through the page's own dark theme.
                WebSettingsCompat.setForceDarkStrategy(
                    settings,
                    WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                )
            }
            var wantedForceDark = if (forceDarkMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
            // Keep applying the desired value until the WebView reports it, with a bounded number of attempts
            var loopCount = 0
            // The value is checked before each set, so at most 11 sets happen (loopCount 0 through
            // 10). The loop then stops even if the value still differs.
            while (wantedForceDark != WebSettingsCompat.getForceDark(settings) && loopCount <= 10) {
                WebSettingsCompat.setForceDark(settings, wantedForceDark)
                loopCount++
            }
        }
    }

    companion object
}
