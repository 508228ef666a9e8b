/*
 * Holds the create-column item view and forwards each tap on it to the delegate's createColumn,
 * using the delegate given at construction.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CreateColumnViewHolder(
    itemView: View,
    delegate: Delegate
) : RecyclerView.ViewHolder(itemView) {

    interface Delegate {
        fun createColumn()
    }

    init {
        itemView.setOnClickListener {
            delegate.createColumn()
        }
    }
}
