package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

/**
 * The trail above an issue: its project, its parent where it has one, and the issue itself.
 */
data class BreadcrumbsContent(
    val project: BasicProject?,
    val parent: Task?,
    val issueKey: String,
    val issueType: IssueType,
    val isIssueKeyClickEnabled: Boolean
)
