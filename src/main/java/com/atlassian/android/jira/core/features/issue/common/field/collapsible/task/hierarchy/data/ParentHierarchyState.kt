/*
 * Immutable snapshot of the parent-task field: optional task, collapse and deleting flags, removal
 * permission, and issue and project ids; starts collapsed and empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

internal data class ParentHierarchyState(
    val task: Task? = null,
    val isCollapsed: Boolean = true,
    val isDeleting: Boolean = false,
    val canRemoveParent: Boolean = false,
    val issueId: Long? = null,
    val projectId: Long? = null
)
