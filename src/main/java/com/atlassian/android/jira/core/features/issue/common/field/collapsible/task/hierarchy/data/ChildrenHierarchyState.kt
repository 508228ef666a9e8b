/*
 * Holds the state for a collapsible list of child tasks: the tasks and searchJql, an optional
 * inline task with the issue types available for it, and the parent issue with project and issue
 * type ids.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.InlineTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

/**
 * By default the list is collapsed, inline creation is unsupported, and every other field is empty
 * or null.
 */
internal data class ChildrenHierarchyState(
    val tasks: List<Task> = emptyList(),
    val searchJql: String? = null,

    val inlineTask: InlineTask? = null,
    val issueTypes: List<IssueType> = emptyList(),

    val isInlineCreateSupported: Boolean = false,
    val isCollapsed: Boolean = true,

    val parentIssue: Issue? = null,
    val projectId: Long? = null,
    val issueTypeId: Long? = null,

    )
