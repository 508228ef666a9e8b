/*
 * Contract for filter list rows: identity and content checks for diffing, and binding onto a view
 * holder.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.RecyclerView

interface FilterModel {

    fun isModelTheSame(other: FilterModel): Boolean

    fun isContentTheSame(other: FilterModel): Boolean

    fun bind(holder: RecyclerView.ViewHolder)
}
