/*
 * Holds the state of a task entered inline: its summary text, editing and creating flags, an
 * optional issue type and the last error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

data class InlineTask(
    val summary: String = "",
    val isEditing: Boolean = false,
    val isCreating: Boolean = false,
    val issueType: IssueType? = null,
    val error: Throwable? = null
)
