/*
 * Base holder that lets PullRequestsAdapter bind any row kind through a single bind call that
 * receives the whole line item.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PullRequestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: PullRequestLineItem)
}
