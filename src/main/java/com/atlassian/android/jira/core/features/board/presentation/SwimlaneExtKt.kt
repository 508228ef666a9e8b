/*
 * Turns a swimlane strategy into its display name by mapping each strategy to a string resource
 * and resolving it through the given Context. Custom throws IllegalArgumentException, so callers
 * must not pass Custom.
 */
@file:JvmName("SwimlaneExtKt")

package com.atlassian.android.jira.core.features.board.presentation

import android.content.Context
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId

/**
 * The when yields a resource ID, and getString runs only after a branch returns one, so the Custom
 * branch throws before the Context is used.
 */
fun SwimlaneStrategyId.resolveSwimlaneName(context: Context): String = when (this) {
    SwimlaneStrategyId.Assignee -> R.string.swimlane_assignee_name
    SwimlaneStrategyId.AssigneeUnassignedFirst -> R.string.swimlane_assignee_unassigned_name
    SwimlaneStrategyId.IssueParent -> R.string.swimlane_issueParent_name
    SwimlaneStrategyId.None -> R.string.swimlane_none_name
    SwimlaneStrategyId.ParentChild -> R.string.swimlane_parentChild_name
    SwimlaneStrategyId.Epic -> R.string.swimlane_epic_name
    SwimlaneStrategyId.IssueChildren -> R.string.swimlane_issueChildren_name
    SwimlaneStrategyId.Project -> R.string.swimlane_project_name
    SwimlaneStrategyId.Unknown -> R.string.swimlane_unknown_name
    //Custom swimlanes are supposed to have a name, so this is a legitimate error
    SwimlaneStrategyId.Custom -> throw IllegalArgumentException("Unsupported Swimlane")
}.let { swimLaneNameResId -> context.getString(swimLaneNameResId) }
