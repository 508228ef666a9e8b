/*
 * Base holder for every version detail row; each subclass binds the line item subtype it was
 * created for.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class VersionDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: VersionDetailIssueLineItem)
}
