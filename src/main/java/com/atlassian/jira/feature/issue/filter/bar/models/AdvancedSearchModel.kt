package com.atlassian.jira.feature.issue.filter.bar.models

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemModel

/**
 * The filter bar's chip that switches the issue search to its JQL (advanced) mode.
 */
class AdvancedSearchModel(
    private val onClicked: () -> Unit,
) : FilterBarItemModel {

    override fun isModelTheSame(other: FilterBarItemModel): Boolean = other is AdvancedSearchModel

    override fun isContentTheSame(other: FilterBarItemModel): Boolean = other is AdvancedSearchModel

    override fun bind(holder: RecyclerView.ViewHolder) {
        bindJqlChip(holder, onClicked)
    }
}

/**
 * The JQL chip placed first in the filter bar, which opens the search type picker.
 */
class AdvancedSearchModelV2(
    private val onClicked: () -> Unit,
) : FilterBarItemModel {

    override fun isModelTheSame(other: FilterBarItemModel): Boolean = other is AdvancedSearchModelV2

    override fun isContentTheSame(other: FilterBarItemModel): Boolean = other is AdvancedSearchModelV2

    override fun bind(holder: RecyclerView.ViewHolder) {
        bindJqlChip(holder, onClicked)
    }
}

private fun bindJqlChip(holder: RecyclerView.ViewHolder, onClicked: () -> Unit) {
    with(holder.itemView as TextView) {
        isSelected = false
        setText(R.string.search_jql)
        setOnClickListener { onClicked() }
    }
}
