/*
 * List diff callback: two items count as the same when their bar ids match, and their contents
 * match only when every field is equal.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import androidx.recyclerview.widget.DiffUtil

object AdapterItemDiffUtil : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(lhs: AdapterItem, rhs: AdapterItem): Boolean {
        return lhs.bar.id == rhs.bar.id
    }

    override fun areContentsTheSame(lhs: AdapterItem, rhs: AdapterItem): Boolean {
        return lhs == rhs
    }
}
