/*
 * Wraps tasks as read-only issue fields whose content is a TaskContent. parent, subTask and
 * issueLink choose a field id and type, then delegate to task, which builds the key from that id
 * and the item's key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

fun IssueField.getTaskContent(): TaskContent =
    getContentAs(TaskContent::class.java)

/**
 * Joins a fixed prefix, the field id and the issue key with colons; for example, "f" and "K-1"
 * give "com.atlassian.android.jira.core.base:f:K-1".
 */
fun taskKey(
    fieldId: String,
    issueKey: String
) = "com.atlassian.android.jira.core.base:$fieldId:$issueKey"

/**
 * Items of the same field that share a key get the same field key.
 */
fun task(
    fieldId: String,
    fieldType: IssueFieldType<in TaskContent>,
    content: TaskItem,
    open: (TaskItem) -> Unit
): IssueField =
    IssueField.Builder(taskKey(fieldId, content.key), fieldType)
        .setEditable(false)
        .setContent(TaskContent(content, open))
        .build()

fun parent(
    task: Task,
    open: (TaskItem) -> Unit
): IssueField =
    task(IssueFieldId.PARENT.id, IssueFieldType.KnownType.AppTask, TaskItem.from(task), open)

fun subTask(
    task: Task,
    open: (TaskItem) -> Unit
): IssueField =
    task(IssueFieldId.SUBTASKS.id, IssueFieldType.KnownType.AppTask, TaskItem.from(task), open)

/**
 * Uses the AppIssueLink type instead of AppTask, and passes removeLink into the TaskItem.
 */
fun issueLink(
    issueLink: IssueLink,
    open: (TaskItem) -> Unit,
    removeLink: (IssueLink) -> Unit
) : IssueField =
    task(
        IssueFieldId.LINKS.id,
        IssueFieldType.KnownType.AppIssueLink,
        TaskItem.from(issueLink, removeLink),
        open
    )
