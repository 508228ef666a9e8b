/*
 * Feeds quick-insert items to the typeahead, which opens on '/'. Every query gets the bridge's
 * full current item list whatever the query text is. Rows are drawn by
 * QuickInsertTypeaheadAdapter. Click handling, request cancellation and analytics are left empty.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TypeaheadEditorBridge
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertTypeaheadAdapter
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertViewHolder
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal class QuickInsertTypeaheadProvider(
    private val typeaheadEditorBridge: TypeaheadEditorBridge
) : CoroutineScope, TypeaheadProvider<QuickInsertItem, QuickInsertViewHolder> {

    /**
     * Coroutines launched in this scope run on the main dispatcher.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    override fun trigger(): Char? = '/'

    /**
     * The query is ignored. A null list from the bridge becomes an empty list, so the callback
     * always receives a success and is called synchronously.
     */
    override fun getListByQuery(query: String, callback: (Result<List<QuickInsertItem>>) -> Unit) {
        val list = typeaheadEditorBridge.getQuickInsertItems() ?: emptyList()
        callback(Result.success(list))
    }

    /**
     * Clicks trigger no action from this provider.
     */
    override fun onItemClicked(item: QuickInsertItem, index: Int) {
        // do nothing.
    }

    override fun createTypeaheadAdapter(): TypeaheadAdapter<QuickInsertItem, QuickInsertViewHolder> =
        QuickInsertTypeaheadAdapter()

    override fun accessibilityNameRes(): Int? {
        return R.string.quickinsert_typeahead_provider_accessibility_name
    }

    /**
     * There are no pending requests to cancel, because getListByQuery answers at once.
     */
    override fun cancelAllRequests() {
        // do nothing.
    }

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<QuickInsertItem>? {
        return null
    }
}
