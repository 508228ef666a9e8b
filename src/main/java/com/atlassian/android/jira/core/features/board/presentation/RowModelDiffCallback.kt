/*
 * Tells DiffUtil which board rows are the same item. A pending row matches the issue row carrying
 * its issueId, and an issue row matches a drop target with the same id. All other pairs compare
 * id, and contents compare with equals.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

object RowModelDiffCallback : DiffUtil.ItemCallback<RowModel>() {

    override fun areItemsTheSame(lhs: RowModel, rhs: RowModel): Boolean {
        return when {
            // A pending row whose issue is null never matches an issue row.
            lhs is RowModel.PendingCreateIssueModel && rhs is RowModel.IssueModel -> lhs.issue?.issueId == rhs.issue.id
            rhs is RowModel.PendingCreateIssueModel && lhs is RowModel.IssueModel -> rhs.issue?.issueId == lhs.issue.id
            lhs is RowModel.IssueModel && rhs is RowModel.IssueDropTarget -> lhs.id == rhs.id
            rhs is RowModel.IssueModel && lhs is RowModel.IssueDropTarget -> lhs.id == rhs.id as? Long
            else -> lhs.id == rhs.id
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(lhs: RowModel, rhs: RowModel): Boolean = lhs == rhs
}
