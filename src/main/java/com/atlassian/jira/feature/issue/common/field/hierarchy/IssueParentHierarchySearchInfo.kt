package com.atlassian.jira.feature.issue.common.field.hierarchy

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task

/**
 * An entry of the parent search: [None] clears the parent, [Result] offers an issue as the parent.
 */
sealed class IssueParentHierarchySearchInfo {

    object None : IssueParentHierarchySearchInfo()

    data class Result(val value: Task) : IssueParentHierarchySearchInfo()
}
