/*
 * Base view holder for the branch list, so the adapter can bind any line item through one bind
 * call.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BranchItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: BranchLineItem)
}
