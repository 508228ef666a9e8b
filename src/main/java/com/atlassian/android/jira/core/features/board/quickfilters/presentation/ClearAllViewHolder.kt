/*
 * Holds the clear-all row and exposes its TextView, so ClearFilterModel can set the enabled state
 * and attach the click.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.databinding.ViewFilterClearAllBinding

class ClearAllViewHolder(binding: ViewFilterClearAllBinding) : RecyclerView.ViewHolder(binding.root) {
    val clearFilter: TextView = binding.clearAllFilter
}
