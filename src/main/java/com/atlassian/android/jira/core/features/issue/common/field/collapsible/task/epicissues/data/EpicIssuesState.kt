/*
 * Holds immutable state for an epic's issue list: its tasks, a collapse flag that starts as true,
 * and an optional issue key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

internal data class EpicIssuesState(
    val tasks: List<Task> = emptyList(),
    val isCollapsed: Boolean = true,
    val issueKey: String? = null
)
