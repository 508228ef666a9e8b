package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.internal.EditorBridgeService
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

/**
 * A bridge for passing the title of the page being edited to the host app.
 */
internal class PageTitleBridge : BasicBridge() {

    override val name: String = "pageTitleBridge"

    private var eventListener: CollabEditEventListener? = null
    private var pageTitle: String? = null

    fun injectDependencies(
        lifecycleOwner: LifecycleOwner,
        bridgeService: EditorBridgeService,
        eventListener: CollabEditEventListener?
    ) {
        this.lifecycleOwner = lifecycleOwner
        this@PageTitleBridge.eventListener = eventListener
    }

    override fun onReleaseDependencies(releaseAll: Boolean) {
        eventListener = null
        // Clearing the title makes the first update after re-injection always reach the listener.
        pageTitle = null
    }

    /**
     * Called when the title of the page changes in the editor.
     */
    @JavascriptInterface
    fun updateTitle(title: String) {
        // If the page title isn't changing, we should ignore the update
        if (title == pageTitle) {
            return
        }

        // Recorded before the UI hop, so a repeat arriving before the callback runs is still
        // ignored.
        pageTitle = title
        runOnUiThread {
            eventListener?.onTitleChange(title)
        }
    }
}
