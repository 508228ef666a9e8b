/*
 * Holds state for one drag: the row, height and origin are fixed, while acceptance, target column
 * (starting at -1) and rank are mutable.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import com.atlassian.android.jira.core.features.board.presentation.RowModel
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank

data class DragLocalState(
        val issueModel: RowModel.IssueModel,
        val targetHeight: Int,
        val fromColumn: Int,
        val fromSection: String?,
        var isAccepted: Boolean = false,
        var toColumn: Int = -1,
        var rank: Rank? = null
)
