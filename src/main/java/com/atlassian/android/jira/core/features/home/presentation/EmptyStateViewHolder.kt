/*
 * Binds an empty-state row by putting the line item's message into its text view.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeEmptyStateItemBinding
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.HomeEmptyStateItem

class EmptyStateViewHolder(private val itemBinding: ViewHomeEmptyStateItemBinding) :
    HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // The cast throws ClassCastException for any other line item type; after it, lineItem is
        // smart-cast, so message can be read.
        lineItem as HomeEmptyStateItem
        itemBinding.homeEmptyStateItemTv.text = lineItem.message
    }
}
