/*
 * Tells DiffUtil how to compare selectable issue-type rows, matching rows by issue type id and
 * comparing their content by full state equality.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.board.data.BoardIssueType

internal object ItemDiffer : DiffUtil.ItemCallback<SelectableState<BoardIssueType>>() {
    /**
     * Matching only on id keeps a row's identity even if other issue type fields change.
     */
    override fun areItemsTheSame(
        oldItem: SelectableState<BoardIssueType>,
        newItem: SelectableState<BoardIssueType>
    ): Boolean = oldItem.item.id == newItem.item.id

    /**
     * DiffUtil calls this only for pairs already matched by id.
     */
    override fun areContentsTheSame(
        oldItem: SelectableState<BoardIssueType>,
        newItem: SelectableState<BoardIssueType>
    ): Boolean = oldItem == newItem
}
