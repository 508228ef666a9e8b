package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Common row holder for the builds list, giving every subclass one bind entry point that accepts
 * any BuildLineItem.
 */
abstract class BuildItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: BuildLineItem)
}
