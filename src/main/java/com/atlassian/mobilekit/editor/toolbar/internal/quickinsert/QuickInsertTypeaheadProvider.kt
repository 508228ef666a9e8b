/*
 * Supplies quick-insert suggestions to the typeahead framework by filtering the items of a
 * QuickInsertItemsProvider and passing the result back through a callback. Rendering is delegated
 * to a QuickInsertTypeaheadAdapter built with detectMoves. Click handling, analytics and request
 * cancellation do nothing.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.quickinsert

import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal class QuickInsertTypeaheadProvider(
        private val quickInsertItemsProvider: QuickInsertItemsProvider,
        val detectMoves: Boolean,
        private val maxDisplayItemCount: Int
) : TypeaheadProvider<QuickInsertItem, QuickInsertViewHolder>, CoroutineScope {
    /**
     * Any coroutine launched from this scope runs on the main thread, though no code here launches
     * one.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * There is nothing to cancel, because getListByQuery answers synchronously.
     */
    override fun cancelAllRequests() {
        // no-op
    }

    override fun trigger(): Char? {
        return '/'
    }

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<QuickInsertItem>? {
        return null
    }

    @Suppress("EmptyFunctionBlock")
    override fun onItemClicked(item: QuickInsertItem, position: Int) = Unit

    /**
     * Invokes the callback on the caller's thread before returning, and the result is always a
     * success.
     */
    override fun getListByQuery(query: String, callback: ((Result<List<QuickInsertItem>>) -> Unit)) {
        val itemList = quickInsertItemsProvider.quickInsertItems
        // Keeps items whose title contains the query, ignoring case: the query "PANEL" keeps a
        // title "Info panel". An empty query keeps every item, and a null item list yields an
        // empty list.
        callback.invoke(Result.success(itemList?.filter { it.title.contains(query, ignoreCase = true) }.orEmpty()))
    }

    override fun createTypeaheadAdapter(): TypeaheadAdapter<QuickInsertItem, QuickInsertViewHolder> {
        return QuickInsertTypeaheadAdapter(detectMoves)
    }

    override fun getMaxDisplayItemCount(): Int = maxDisplayItemCount

    override fun accessibilityNameRes(): Int = R.string.quickinsert_typeahead_provider_accessibility_name
}
