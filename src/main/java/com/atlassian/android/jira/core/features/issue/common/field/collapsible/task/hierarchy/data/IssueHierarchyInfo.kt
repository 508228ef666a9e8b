/*
 * Pairs an optional parent with child issues, which default to empty; the extension gives an id
 * only for a Result search info and null otherwise.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo

data class IssueHierarchyInfo(
    val parent: ParentIssue? = null,
    val childIssues: ChildIssues = ChildIssues(),
)

val IssueParentHierarchySearchInfo.id: Long?
    get() = (this as? IssueParentHierarchySearchInfo.Result)?.value?.id
