/*
 * Lists each swimlane's groupByObjectId in order, then appends ALL_OTHER_SECTION_ID as the final
 * entry.
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetIssueChildrenIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> =
        board.swimlanes.map(BoardSwimlane::groupByObjectId) + ALL_OTHER_SECTION_ID
}
