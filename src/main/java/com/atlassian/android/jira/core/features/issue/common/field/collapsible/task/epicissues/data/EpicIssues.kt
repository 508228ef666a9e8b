package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

/**
 * DAO object representing the list of epic issues.
 */
data class EpicIssues(val tasks: List<Task>)
