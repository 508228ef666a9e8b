package com.atlassian.jira.feature.issue.search.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue

/**
 * A page of issues from a search: the count the server gives, the issues, whether the search has
 * no further page, the server's warnings about the query and, for token-paged searches, the token
 * of the next page.
 */
data class IssueSearchResult(
    val total: Int,
    val issues: List<Issue>,
    val retrievedAllResults: Boolean,
    val jqlWarningMessages: List<String> = emptyList(),
    val nextPageToken: String? = null,
)
