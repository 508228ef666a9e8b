/*
 * Maps each swimlane strategy to a newly created grouping function and passes the shared mobile
 * config provider to every one.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import javax.inject.Inject

/**
 * Returns the correct [GroupByFunction] implementation depending on the requested [SwimlaneStrategyId]
 */
class DefaultGroupByFunctionProvider @Inject constructor(
    private val configProvider: MobileConfigProvider
) : GroupByFunctionProvider {

    /**
     * A fresh instance is built on every call; nothing is cached between calls.
     */
    override fun provide(strategyId: SwimlaneStrategyId): GroupByFunction {
        // This when is used as a value and has no else branch, so it compiles only while every
        // SwimlaneStrategyId case is listed, and a new case forces an entry here.
        return when (strategyId) {
            // Unknown falls back to the same no-grouping behaviour as None.
            SwimlaneStrategyId.Unknown, SwimlaneStrategyId.None -> GroupByNone(configProvider)
            SwimlaneStrategyId.Assignee -> GroupByAssignee(configProvider)
            SwimlaneStrategyId.IssueParent -> GroupByIssueParent(configProvider)
            // IssueChildren maps to GroupBySwimlane, not to a class named after the strategy.
            SwimlaneStrategyId.IssueChildren -> GroupBySwimlane(configProvider)
            SwimlaneStrategyId.AssigneeUnassignedFirst -> GroupByAssigneeUnassignedFirst(configProvider)
            SwimlaneStrategyId.Epic -> GroupByEpic(configProvider)
            SwimlaneStrategyId.Project -> GroupByProject(configProvider)
            // ParentChild maps to GroupBySubtaskParent.
            SwimlaneStrategyId.ParentChild -> GroupBySubtaskParent(configProvider)
            SwimlaneStrategyId.Custom -> GroupByCustom(configProvider)
        }
    }
}
