/*
 * Snapshot for the view; updateSummary says whether the view should overwrite its summary text
 * with this value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

data class CreateSubTaskViewModel(
    val summary: String,
    val issueTypes: List<IssueType>,
    val selectedIssueType: IssueType? = null,
    val isSaveEnabled: Boolean,
    val updateSummary: Boolean
)
