/*
 * Contract for starting a hierarchy fetch for one issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain

interface FetchIssueHierarchyUseCase {
    /**
     * refresh defaults to false.
     */
    suspend fun fetchIssueHierarchy(issueId: Long, refresh: Boolean = false)
}
