/*
 * Holds the state of the search for issues to link: the current query, a loading flag, the
 * results, the total count (-1 before any response) and any error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue

data class IssueSearch(
    val query: String = "",
    val isLoading: Boolean = false,
    val issues: List<Issue> = emptyList(),
    val total: Int = -1,
    val error: IssueLinksError? = null
)
