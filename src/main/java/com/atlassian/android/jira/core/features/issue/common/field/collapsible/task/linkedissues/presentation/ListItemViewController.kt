/*
 * Narrows the generic bind of ListItemViewHolder to one ListItem subtype, so each row controller
 * implements bindInternal for its own model type. The cast is unchecked, so the factory must
 * create a controller whose type fits the item at that position.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

/**
 * Implementation of [ListItemViewHolder] that provides an unboxed [ListItem], instead of the top
 * level class
 */
abstract class ListItemViewController<in M : ListItem>(itemView: View) : ListItemViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(model: ListItem) {
        bindInternal(model as M)
    }

    protected abstract fun bindInternal(model: M)
}

/**
 * Inflates a layout without attaching it to this group, which RecyclerView requires for item
 * views.
 */
internal fun ViewGroup.inflate(@LayoutRes layout: Int): View =
    LayoutInflater.from(context).inflate(layout, this, false)
