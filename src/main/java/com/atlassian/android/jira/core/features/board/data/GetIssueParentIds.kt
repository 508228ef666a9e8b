/*
 * Lists each issue parent's groupByObjectId in order, ending with ALL_OTHER_SECTION_ID as a
 * catch-all section.
 */
package com.atlassian.android.jira.core.features.board.data

internal object GetIssueParentIds : GetGroupByObjectIds() {
    override fun invoke(board: Board): List<String> =
        board.issueParents.map(BoardIssueParent::groupByObjectId) + ALL_OTHER_SECTION_ID
}
