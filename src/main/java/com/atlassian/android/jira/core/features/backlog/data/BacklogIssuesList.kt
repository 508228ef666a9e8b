/*
 * Keeps copying and filtering of backlog search results in the BacklogIssuesList type instead of
 * the base IssueSearchResult.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.IssueSearchResult

internal class BacklogIssuesList(
    total: Int,
    issues: MutableList<Issue>,
    retrievedAllResults: Boolean
) : IssueSearchResult(
    total,
    issues,
    retrievedAllResults
) {

    fun copy(): BacklogIssuesList {
        // Only the list is new, so adding or removing entries on the copy leaves this list alone;
        // the Issue objects stay shared.
        return BacklogIssuesList(total, issues.toMutableList(), hasRetrievedAllResults())
    }

    override fun filter(query: IssueSearchParams): BacklogIssuesList {
        // Total and completeness flag come from the base filter unchanged.
        val filtered = super.filter(query)
        return BacklogIssuesList(
            filtered.total,
            filtered.issues,
            filtered.hasRetrievedAllResults()
        )
    }
}
