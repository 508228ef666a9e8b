/*
 * Describes a sub-task draft: its summary, the chosen issue type and the types it can choose from.
 * The defaults give an empty draft with nothing selected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

data class CreateSubTaskEditorModel(
    val summary: String = "",
    val selectedIssueType: IssueType? = null,
    val issueTypes: List<IssueType> = listOf()
)
