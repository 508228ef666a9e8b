package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams

/**
 * [isRecentlyViewedIssues] used to display a header for issues see
 * [IssueSearchAdapterItem.Header]
 */
data class IssueSearchState(
    val submittedQuery: IssueSearchParams = IssueSearchParams(),
    val issues: List<Issue> = emptyList(),
    val isLoading: Boolean = true,
    val isRecentlyViewedIssues: Boolean = false,
    val hasMoreIssues: Boolean = false,
    val canClearQuery: Boolean = false,
    val isLoadMoreRequest: Boolean = false
)
