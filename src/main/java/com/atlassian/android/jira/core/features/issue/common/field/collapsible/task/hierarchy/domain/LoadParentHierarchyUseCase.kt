/*
 * Contract that exposes an issue's parent as a flow.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ParentIssue

import kotlinx.coroutines.flow.Flow

interface LoadParentHierarchyUseCase {
    /**
     * The flow carries null when the issue has no parent.
     */
    fun loadParentHierarchy(issueId: Long): Flow<ParentIssue?>
}
