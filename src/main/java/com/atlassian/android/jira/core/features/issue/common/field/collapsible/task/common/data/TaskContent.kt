/*
 * Pairs a task item with the callback that opens it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

data class TaskContent(
    val task: TaskItem,
    val openTask: (TaskItem) -> Unit
)
