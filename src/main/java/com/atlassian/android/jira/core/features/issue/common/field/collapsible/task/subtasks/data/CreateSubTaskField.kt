/*
 * Two factory functions build non-editable fields for creating a sub-task or a child task. They
 * differ only in key and known type, and both store their callbacks in CreateSubTaskContent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

/**
 * These two keys are what tell the child-task field apart from the sub-task field.
 */
val createChildTaskKey: String = "com.atlassian.android.jira.core.base:create_child_task"
val createSubTaskKey: String = "com.atlassian.jira.feature.issue:create_sub_task"

/**
 * The defaults are no-op callbacks, so a field can be built without wiring any actions.
 */
fun createSubTaskField(
    createSubTask: () -> Unit = {},
    onCancel: () -> Unit = {}
): IssueField {
    return IssueField.Builder(createSubTaskKey, IssueFieldType.KnownType.AppCreateSubTask)
        .setEditable(false)
        .setContent(CreateSubTaskContent(createSubTask, onCancel))
        .build()
}

fun createChildTaskField(
    createSubTask: () -> Unit = {},
    onCancel: () -> Unit = {}
): IssueField {
    return IssueField.Builder(createChildTaskKey, IssueFieldType.KnownType.AppCreateChildTask)
        .setEditable(false)
        .setContent(CreateSubTaskContent(createSubTask, onCancel))
        .build()
}
