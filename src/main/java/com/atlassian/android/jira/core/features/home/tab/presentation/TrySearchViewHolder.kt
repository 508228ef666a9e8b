/*
 * Binds the try-search row, which only sets a tap handler that calls the supplied search callback.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.app.databinding.ViewHomeTrySearchItemBinding

class TrySearchViewHolder(
    private val itemBinding: ViewHomeTrySearchItemBinding,
    private val onTrySearchSelected: () -> Unit,
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // The line item's contents are never read; binding only sets the click handler.
        itemBinding.root.setOnClickListener { onTrySearchSelected.invoke() }
    }
}
