/*
 * Lets a list differ compare filter rows by passing both checks to the left-hand model, so each
 * model type decides what matches it.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.DiffUtil

internal object FilterModelDiffUtil : DiffUtil.ItemCallback<FilterModel>() {

    override fun areItemsTheSame(lhs: FilterModel, rhs: FilterModel): Boolean =
        lhs.isModelTheSame(rhs)

    override fun areContentsTheSame(lhs: FilterModel, rhs: FilterModel): Boolean =
        lhs.isContentTheSame(rhs)
}
