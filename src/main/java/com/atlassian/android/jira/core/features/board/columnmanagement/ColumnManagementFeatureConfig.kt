/*
 * Derives per-column management flags from a DisplayBoard and the position of one column.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.DisplayBoard

data class ColumnManagementFeatureConfig(
    val canManageColumns: Boolean,
    val canReorderColumnLeft: Boolean,
    val canReorderColumnRight: Boolean,
    val inlineCreateEnabled: Boolean
) {

    /**
     * Management needs edit rights and a SIMPLE board type; reordering checks the index against
     * the unfiltered column count, e.g. with 3 columns index 0 can move only right and index 2
     * only left.
     */
    constructor(displayBoard: DisplayBoard, columnIndex: Int) : this(
        canManageColumns = displayBoard.unfilteredBoard.canEdit && displayBoard.type == Board.Type.SIMPLE,
        canReorderColumnLeft = columnIndex > 0,
        canReorderColumnRight = columnIndex < displayBoard.unfilteredBoard.columns.size - 1,
        inlineCreateEnabled = displayBoard.unfilteredBoard.inlineCreateEnabled
    )
}
