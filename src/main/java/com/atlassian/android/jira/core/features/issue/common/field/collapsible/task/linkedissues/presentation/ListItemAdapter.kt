/*
 * Feeds a RecyclerView from a list of ListItem values and leaves view type choice and holder
 * creation to the injected factory. Assigning a new list to items runs a DiffUtil pass between the
 * old and new lists and sends the resulting inserts, removals, moves and changes to this adapter.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

import kotlin.properties.Delegates

class ListItemAdapter(
    private val viewControllerFactory: ListItemViewHolder.Factory
) : RecyclerView.Adapter<ListItemViewHolder>() {

    /**
     * Only assignment starts the diff, so callers must set a new list rather than change one in
     * place. The diff runs on the thread that assigns the list.
     */
    var items by Delegates.observable<List<ListItem>>(emptyList()) { _, old, new ->
        val callback = ListItemDiffCallback(old, new)
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder =
        viewControllerFactory.create(parent, viewType)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        viewControllerFactory.getItemViewType(items[position])

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
