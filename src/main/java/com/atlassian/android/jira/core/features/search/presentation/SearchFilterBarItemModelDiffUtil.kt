/*
 * Lets list diffing hand both checks to the models: identity to isModelTheSame and content to
 * isContentTheSame, called on the old item with the new one.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.recyclerview.widget.DiffUtil

internal object SearchFilterBarItemModelDiffUtil : DiffUtil.ItemCallback<FilterBarItemModel>() {
    override fun areItemsTheSame(lhs: FilterBarItemModel, rhs: FilterBarItemModel): Boolean {
        return lhs.isModelTheSame(rhs)
    }

    override fun areContentsTheSame(lhs: FilterBarItemModel, rhs: FilterBarItemModel): Boolean {
        return lhs.isContentTheSame(rhs)
    }
}
