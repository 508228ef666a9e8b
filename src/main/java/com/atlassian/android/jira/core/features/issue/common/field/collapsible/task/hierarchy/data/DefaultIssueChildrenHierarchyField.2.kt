package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation.CreateSubTaskEditorModel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.common.internal.data.ProgressItem

internal const val CHILDREN_HIERARCHY_KEY = "issue_children_hierarchy"

/**
 * A summary and an issue type are both needed to create. A summary of only spaces still counts as
 * non-empty here.
 */
private fun CreateSubTaskEditorModel.canCreate(): Boolean =
    summary.isNotEmpty() && selectedIssueType != null

// Counts tasks per status category: done, in progress ("indeterminate") and new.
private fun List<Task>.toProgressItem(): ProgressItem =
    ProgressItem(
        count { it.status.category.key == "done" },
        count { it.status.category.key == "indeterminate" },
        count { it.status.category.key == "new" },
        0
    )
