package com.atlassian.android.jira.core.features.home.presentation

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The literal text "null", which is not the same as a null reference.
 */
private const val NULL_STRING = "null"

/**
 * A row of the home list, bound to its line item.
 */
abstract class HomeViewHolder<T : ViewBinding>(binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(lineItem: HomeLineItem)
}
