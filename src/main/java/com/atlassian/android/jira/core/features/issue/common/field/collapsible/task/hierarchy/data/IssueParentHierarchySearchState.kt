/*
 * Immutable state for picking a parent issue: search suggestions, the chosen parent id, the
 * project's hierarchy levels, a loading flag and any error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

data class IssueParentHierarchySearchState(
    val suggestions: List<IssueParentHierarchySearchInfo> = listOf(),
    val selectedParentId: Long? = null,
    val hierarchy: ProjectIssueTypeHierarchyLevels? = null,
    val loadingResults: Boolean = false,
    val error: Throwable? = null
) {
    /**
     * True whenever hierarchy is null, including the default state, whatever suggestions holds.
     */
    val noIssuesAvailable: Boolean
        get() = hierarchy == null
}
