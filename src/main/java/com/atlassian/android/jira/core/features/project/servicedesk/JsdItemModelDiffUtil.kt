/*
 * Adapts the model comparisons to DiffUtil: item identity is checked through IsJsdItemModelTheSame
 * and content equality through IsJsdItemModelContentTheSame.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import androidx.recyclerview.widget.DiffUtil

internal object JsdItemModelDiffUtil : DiffUtil.ItemCallback<JsdItemModel>() {
    override fun areItemsTheSame(oldItem: JsdItemModel, newItem: JsdItemModel): Boolean {
        return with(IsJsdItemModelTheSame) { oldItem.isEqual(newItem) }
    }

    override fun areContentsTheSame(oldItem: JsdItemModel, newItem: JsdItemModel): Boolean {
        return with(IsJsdItemModelContentTheSame) { oldItem.isEqual(newItem) }
    }
}
