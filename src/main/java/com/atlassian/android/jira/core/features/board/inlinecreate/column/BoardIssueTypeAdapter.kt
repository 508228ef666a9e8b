/*
 * Shows board issue types as selectable rows and hands the clicked row's state back to the caller.
 * ItemDiffer decides which rows change when a new list is submitted.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardIssueType

class BoardIssueTypeAdapter(
    private val onItemClicked: (SelectableState<BoardIssueType>) -> Unit
) : ListAdapter<SelectableState<BoardIssueType>, BoardIssueTypeViewHolder>(ItemDiffer) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardIssueTypeViewHolder {
        val viewHolder = BoardIssueTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_sub_task_type_item,
                parent,
                false
            )
        )

        // The listener is attached once per created holder rather than on every bind. It reads the
        // holder's position at click time, so a recycled row reports the item it currently shows.
        viewHolder.itemView.setOnClickListener {
            // A holder has no position while its row is being removed or the list is updating, and
            // getItem would fail then, so such clicks are ignored.
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                onItemClicked(getItem(viewHolder.adapterPosition))
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: BoardIssueTypeViewHolder, position: Int) =
        holder.bind(getItem(position))
}
