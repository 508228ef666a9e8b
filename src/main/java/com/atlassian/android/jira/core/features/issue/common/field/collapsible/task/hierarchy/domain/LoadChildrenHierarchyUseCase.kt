/*
 * Contract that exposes an issue's child issues as flows.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.ChildIssues

import kotlinx.coroutines.flow.Flow

interface LoadChildrenHierarchyUseCase {
    fun loadChildrenHierarchy(issueId: Long): Flow<ChildIssues>

    /**
     * Also takes the project id, so the children can depend on project settings.
     */
    fun loadChildrenForIssue(issueId: Long, projectId: Long): Flow<ChildIssues>
}
