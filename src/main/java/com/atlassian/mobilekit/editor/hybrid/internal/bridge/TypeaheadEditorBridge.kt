package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertItem
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser

/**
 * Holds the quick insert entries that the page offers for its typeahead; none until the page
 * sends them.
 */
internal class TypeaheadEditorBridge(private val parser: Parser) : BasicBridge() {

    override val name: String = "typeaheadBridge"

    private var quickInsertItems: List<QuickInsertItem>? = null

    fun getQuickInsertItems(): List<QuickInsertItem>? = quickInsertItems

    /**
     * The page sends the entries as a JSON list of id and title.
     */
    @JavascriptInterface
    fun updateQuickInsertItems(itemsJson: String) {
        quickInsertItems = parser.listFromJson(itemsJson, QuickInsertItem::class.java)
    }

    override fun onReleaseDependencies(isUnloading: Boolean) {
        if (isUnloading) {
            quickInsertItems = null
        }
    }
}
