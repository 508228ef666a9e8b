package com.atlassian.android.jira.core.features.board.data

internal fun BoardPerson.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.accountId

internal fun BoardEpic.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.key

internal fun BoardProject.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.id

internal fun BoardSwimlane.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.id

internal fun CustomSwimlane.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.id

internal fun BoardSubtaskParent.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.id

internal fun BoardIssueParent.getGroupByObjectId() = GROUPING_SECTION_ID_PREFIX + this.id

/**
 * Prefix shared by every grouped section id, so an accountId "abc" becomes "Group: abc".
 */
internal const val GROUPING_SECTION_ID_PREFIX = "Group: "

/**
 * Id for the catch-all section; it lacks the prefix, so it never equals a grouped id.
 */
internal const val ALL_OTHER_SECTION_ID = "All other"

/**
 * Returns the group by object ids for all child projects/swimlanes/people/etc that the sectioned
 * lists group by on the board.
 */
internal sealed class GetGroupByObjectIds {
    abstract operator fun invoke(board: Board): List<String>
}
