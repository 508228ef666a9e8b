/*
 * Paged adapter for link search results that builds three kinds of rows. Result rows are wired to
 * the select and long-press callbacks. The error row shows a search-specific message and takes its
 * retry callback from the base adapter. The empty row sizes itself from the parent's height.
 * PagedAdapter decides which kind is requested and when.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.ErrorItemViewHolder
import com.atlassian.mobilekit.fabric.recycler.PagedAdapter

internal class LinkDialogSearchAdapter(
    private val onItemSelected: (SearchResultItem) -> Unit,
    private val onItemLongPressed: (SearchResultItem) -> Unit,
) : PagedAdapter<SearchResultItem, SearchResultItemViewHolder>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SearchResultItemViewHolder {
        // Every result row shares the same two callbacks; viewType is ignored.
        return SearchResultItemViewHolder(parent, onItemSelected, onItemLongPressed)
    }

    override fun createErrorItemViewHolder(parent: ViewGroup, retryCallback: () -> Unit): ErrorItemViewHolder<SearchResultItem> {
        // The binding's generic error text is replaced with a search-specific message.
        val holder = ErrorItemViewHolder<SearchResultItem>(parent, retryCallback)
        holder.binding.pagedListErrorMessage.setText(R.string.search_results_load_error_message)
        return holder
    }

    override fun createEmptyItemViewHolder(parent: ViewGroup): LinkDialogEmptyItemViewHolder {
        return LinkDialogEmptyItemViewHolder(parent)
    }
}
