/*
 * Maps a board's swimlane strategy to the object that lists its section ids, and defines how each
 * kind of board object becomes a section id. get picks one subclass per strategy, and invoking
 * that subclass on a Board gives ids in the order of the board's own collection. Each object id is
 * "Group: " followed by the object's account id, key or id.
 */
package com.atlassian.android.jira.core.features.board.data

/**
 * Returns the group by object ids for all child projects/swimlanes/people/etc that the sectioned
 * lists group by on the board.
 */
sealed class GetGroupByObjectIds {
    abstract operator fun invoke(board: Board): List<String>

    companion object {
        fun get(swimLaneStrategyId: SwimlaneStrategyId): GetGroupByObjectIds {
            // The when is exhaustive over SwimlaneStrategyId, so a new strategy value will not
            // compile until it is mapped here. None and Unknown share one object, and so do the
            // two assignee variants.
            return when (swimLaneStrategyId) {
                SwimlaneStrategyId.None, SwimlaneStrategyId.Unknown -> GetGroupByObjectIdsNone
                SwimlaneStrategyId.Assignee, SwimlaneStrategyId.AssigneeUnassignedFirst -> GetAssigneeIds
                SwimlaneStrategyId.IssueParent -> GetIssueParentIds
                SwimlaneStrategyId.IssueChildren -> GetIssueChildrenIds
                SwimlaneStrategyId.Custom -> GetCustomObjectIds
                SwimlaneStrategyId.Epic -> GetEpicIds
                SwimlaneStrategyId.Project -> GetProjectIds
                SwimlaneStrategyId.ParentChild -> GetParentChildrenIds
            }
        }
    }
}

/**
 * A person with account id "abc" gets the section id "Group: abc".
 */
internal val BoardPerson.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.accountId

/**
 * Epics use their key, not a numeric id.
 */
internal val BoardEpic.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.key

internal val BoardProject.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.id

internal val BoardSwimlane.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.id

internal val CustomSwimlane.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.id

internal val BoardSubtaskParent.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.id

internal val BoardIssueParent.groupByObjectId get() = GROUPING_SECTION_ID_PREFIX + this.id

internal const val GROUPING_SECTION_ID_PREFIX = "Group: "

/**
 * Same text that the assignee and epic lists append. It has no "Group: " prefix, so it can never
 * equal a prefixed object id.
 */
internal const val ALL_OTHER_SECTION_ID = "All other"
