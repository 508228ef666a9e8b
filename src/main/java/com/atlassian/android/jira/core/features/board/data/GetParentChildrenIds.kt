/*
 * Lists each subtask parent's groupByObjectId in order, then appends ALL_OTHER_SECTION_ID as the
 * last entry.
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetParentChildrenIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> =
        board.subTaskParents.map(BoardSubtaskParent::groupByObjectId) + ALL_OTHER_SECTION_ID
}
