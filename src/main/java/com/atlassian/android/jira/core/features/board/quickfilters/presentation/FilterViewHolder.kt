/*
 * Holds a filter row's root view and its text view, taken from either binding wrapper.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class FilterViewHolder(
    binding: FilterBinding
) : RecyclerView.ViewHolder(binding.root) {

    val textView: TextView = binding.filterText
}
