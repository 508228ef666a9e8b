/*
 * Holds a list of child tasks and an optional searchJql string; both default to empty or null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

data class ChildIssues(
    val children: List<Task> = emptyList(),
    val searchJql: String? = null
)
