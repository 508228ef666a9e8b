/*
 * Base for the table cell holders: each subclass wraps a view binding's root and shows one Field
 * when the adapter binds it.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

internal abstract class IssueTableViewHolder(binding: ViewBinding) : AbstractViewHolder(binding.root) {
    abstract fun bind(field: Field)
}
