package com.atlassian.android.jira.core.features.board.data

sealed class GetGroupByObjectIds {
    abstract operator fun invoke(board: Board): List<String>

    companion object {
        // None and Unknown share one mapping, as do both assignee variants, so unassigned-first
        // ordering isn't chosen here. There is no else branch, so a new SwimlaneStrategyId value
        // must be mapped before this compiles.
        fun get(swimLaneStrategyId: SwimlaneStrategyId): GetGroupByObjectIds {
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
