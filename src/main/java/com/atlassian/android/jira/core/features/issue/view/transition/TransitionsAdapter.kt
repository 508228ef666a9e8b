/*
 * Inflates transition rows and hands each bind call to the item model at that position. List
 * changes are diffed with TransitionItemModelDiffer.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.base.R

internal class TransitionsAdapter : ListAdapter<TransitionItemModel, TransitionItemViewHolder>(TransitionItemModelDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_transition_item, parent, false)
        return TransitionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransitionItemViewHolder, position: Int) {
        // The model does all of the binding, including the click listener.
        getItem(position).bind(holder)
    }
}
