/*
 * Converts REST task and priority models into Task and TaskPriority, either one at a time or a
 * whole collection into a TaskList.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.toModel
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status

/**
 * Throws if issueType is null or if Status.from returns null; a null priority stays null.
 */
fun RestTask.toTask(): Task = Task(
    id = id,
    key = key,
    summary = summary,
    issueType = issueType!!.toModel(),
    status = Status.from(status)!!,
    priority = priority?.toTaskPriority()
)

fun Collection<RestTask>.toTasks(): TaskList = TaskList(map { it.toTask() })

/**
 * Throws if id or iconUrl is null, or if id is not numeric.
 */
fun IssueFieldValue.toTaskPriority() =
    TaskPriority(id!!.toLong(), iconUrl!!)

/**
 * A null icon URL becomes an empty string, so this never throws on a missing icon.
 */
fun RestBasicPriority.toTaskPriority() =
    TaskPriority(id, iconUrl ?: "")
