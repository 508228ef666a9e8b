/*
 * Receives selection updates from page script through a JavaScript interface method and forwards
 * them to a callback that injectDependencies sets and releasing dependencies clears.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.Rect
import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

internal class EditorLinkBridge : BasicBridge() {
    override val name = "linkBridge"

    private var selectionChanged: ((text: String, url: String?, rect: Rect) -> Unit)? = null

    override fun onReleaseDependencies(force: Boolean) {
        selectionChanged = null
    }

    fun injectDependencies(selectionChanged: (text: String, url: String?, rect: Rect) -> Unit) {
        this.selectionChanged = selectionChanged
    }

    @JavascriptInterface
    @Suppress("LongParameterList")
    fun currentSelection(text: String, url: String, top: Int, right: Int, bottom: Int, left: Int) {
        selectionChanged?.invoke(text, url, Rect(left, top, right, bottom))
    }
}
