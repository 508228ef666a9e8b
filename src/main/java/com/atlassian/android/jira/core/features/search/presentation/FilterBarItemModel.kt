/*
 * Lets FilterBarAdapter diff filter bar entries and have each entry bind its own view holder.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.recyclerview.widget.RecyclerView

interface FilterBarItemModel {

    fun isModelTheSame(other: FilterBarItemModel): Boolean

    fun isContentTheSame(other: FilterBarItemModel): Boolean

    fun bind(holder: RecyclerView.ViewHolder)
}
