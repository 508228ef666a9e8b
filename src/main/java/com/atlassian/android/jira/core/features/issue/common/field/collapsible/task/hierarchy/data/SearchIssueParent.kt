/*
 * Contract for searching candidate parent issues by text within a project, given the issue type
 * and the allowed parent issue-type ids.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo

interface SearchIssueParent {
    suspend fun execute(query: String, issueKey: String? = null, projectId: Long, issueTypeId: Long, parentIssueTypeIds: List<Long>): List<IssueParentHierarchySearchInfo>
}
