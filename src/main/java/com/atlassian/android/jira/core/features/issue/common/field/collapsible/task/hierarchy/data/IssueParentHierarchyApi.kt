/*
 * Operations to change an issue's parent or to search by query.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

internal interface IssueParentHierarchyApi {
    fun updateIssueParent(projectId: Long, childId: Long, parentId: Long?)
    fun search(query: String)
}
