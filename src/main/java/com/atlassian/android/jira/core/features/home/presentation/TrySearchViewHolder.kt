/*
 * Holds the try-search row, whose root view calls the supplied callback when tapped.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeTrySearchItemBinding

class TrySearchViewHolder(
    private val itemBinding: ViewHomeTrySearchItemBinding,
    private val onTrySearchSelected: () -> Unit
) : HomeViewHolder<ViewBinding>(itemBinding) {
    /**
     * The line item is ignored, and each bind replaces the previous click listener.
     */
    override fun bind(lineItem: HomeLineItem) {
        itemBinding.root.setOnClickListener {
            onTrySearchSelected()
        }
    }
}
