/*
 * Supplies the paged list of link search results: one row per result that reports taps to the
 * selection callback, plus error and empty-state rows that the paged base adapter chooses between.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.internal.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.ErrorItemViewHolder
import com.atlassian.mobilekit.fabric.recycler.PagedAdapter
import com.atlassian.mobilekit.fabric.recycler.StateItemViewHolder
import com.atlassian.mobilekit.editor.toolbar.databinding.LinkDialogItemEmptyBinding

internal class LinkDialogSearchAdapter(private val onItemSelected: (SearchResultItem) -> Unit) :
    PagedAdapter<SearchResultItem, SearchResultItemViewHolder>() {

    /**
     * Every result row gets the same selection callback; the holder passes back whichever item it
     * last bound.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SearchResultItemViewHolder =
        SearchResultItemViewHolder(parent, onItemSelected)

    /**
     * The shared error holder is reused with a search-specific message, and its retry callback is
     * handed over unchanged.
     */
    override fun createErrorItemViewHolder(parent: ViewGroup, retryCallback: () -> Unit): ErrorItemViewHolder<SearchResultItem> =
        ErrorItemViewHolder<SearchResultItem>(parent, retryCallback).apply {
            binding.pagedListErrorMessage.setText(R.string.search_results_load_error_message)
        }

    /**
     * Each call returns a new holder that adds nothing to the inflated empty layout.
     */
    override fun createEmptyItemViewHolder(parent: ViewGroup): StateItemViewHolder<SearchResultItem, *> =
        EmptyItemViewHolder(parent)

    /**
     * Shown when a search finds nothing.
     */
    private class EmptyItemViewHolder(parent: ViewGroup) :
        StateItemViewHolder<SearchResultItem, LinkDialogItemEmptyBinding>(parent, LinkDialogItemEmptyBinding::inflate)
}
