/*
 * Base holder for the commits list, so the adapter can bind any CommitLineItem without knowing
 * which concrete holder it has.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class CommitItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: CommitLineItem)
}
