/*
 * Extension functions that map GraphQL fragments into domain models. IssueFragment.toModel builds
 * a Task by scanning the issue's fields for its type, summary text, status and optional priority.
 * It then hands each piece to the private mappers for issue type, status, status category and
 * priority. Required values are enforced with !! or requireNotNull, so a missing one throws
 * instead of producing a partial model.
 */
@file:JvmName("RemoteIssueHierarchyTransformerKt")

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote

import com.atlassian.android.jira.agql.graphql.fragment.IssueFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraPriorityFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraStatusCategoryFragment
import com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskPriority
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory

internal fun IssueFragment.toModel(): Task {
    // firstNotNullOf throws NoSuchElementException when no field matches, while the priority
    // lookup uses the OrNull variant so a missing priority is allowed. When fieldsByIdOrAlias
    // itself is null, these values are null and the !! checks below throw.
    val type = fieldsByIdOrAlias?.firstNotNullOf { it?.onJiraIssueTypeField?.issueType?.jiraIssueTypeFragment }
    val name = fieldsByIdOrAlias?.firstNotNullOf { it?.onJiraSingleLineTextField?.text }
    val status = fieldsByIdOrAlias?.firstNotNullOf { it?.onJiraStatusField?.status?.jiraStatusFragment }
    val priority = fieldsByIdOrAlias?.firstNotNullOfOrNull { it?.onJiraPriorityField?.priority?.jiraPriorityFragment }
    return Task(
        id = issueId.toLong(),
        key = key,
        summary = name!!,
        issueType = type!!.toModel(),
        status = status!!.toModel(),
        priority = priority?.toModel()
    )
}

private fun JiraIssueTypeFragment.toModel(): IssueType = IssueType(
    id = requireNotNull(issueTypeId).toLong(),
    name = name,
    isSubtask = hierarchy?.level == -1,
    description = description.orEmpty(),
    icon = avatar?.jiraAvatarFragment?.medium,
    hierarchyLevel = hierarchy?.level,
)

private fun JiraStatusFragment.toModel(): Status = Status(
    id = statusId,
    name = requireNotNull(name),
    description = description.orEmpty(),
    category = requireNotNull(statusCategory).jiraStatusCategoryFragment.toModel(),
)

private fun JiraStatusCategoryFragment.toModel(): StatusCategory = StatusCategory(
    key = requireNotNull(key),
    colorName = colorName?.name,
    name = name
)

private fun JiraPriorityFragment.toModel(): TaskPriority = TaskPriority(
    id = priorityId.toLong(),
    iconUrl = iconUrl.orEmpty()
)
