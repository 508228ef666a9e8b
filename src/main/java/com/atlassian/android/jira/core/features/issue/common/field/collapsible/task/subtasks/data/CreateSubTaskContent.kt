/*
 * Pairs the create and cancel callbacks held as field content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data

data class CreateSubTaskContent(
    val createSubTask: () -> Unit,
    val onCancel: () -> Unit
)
