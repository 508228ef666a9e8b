/*
 * Supplies the web view holder for an editor screen. The holder is borrowed from a shared pool by
 * key when reuse is on, and freshly built otherwise. When the view model is cleared, a pooled
 * holder whose page has loaded is reset for the next user. Any other pooled holder is removed from
 * the pool.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.atlassian.mobilekit.editor.hybrid.internal.HybridEditorWebViewPool

class EditorViewModel(
    context: Context,
    private val key: String,
    private val isReuseEnabled: Boolean = false,
    private val app: Application = context.applicationContext as Application
) : AndroidViewModel(app) {

    /**
     * Chosen once at construction. The pool is keyed by key and uses the application context.
     */
    val webViewHolder: HybridEditorWebViewHolder = if (isReuseEnabled) {
        HybridEditorWebViewPool.getInstance(app).get(key)
    } else {
        HybridEditorWebViewHolder(context)
    }

    override fun onCleared() {
        super.onCleared()
        if (isReuseEnabled) {
            val webView = webViewHolder.webView
            // webView may be null, and == true treats null like an unloaded page, so such a holder
            // is removed rather than reset.
            if (webView?.pageLoaded == true) {
                webViewHolder.needToResetWebView = true
                HybridEditorWebViewPool.getInstance(app).resetState(key, webViewHolder)
            } else {
                HybridEditorWebViewPool.getInstance(app).remove(key, webViewHolder)
            }
        }
    }
}
