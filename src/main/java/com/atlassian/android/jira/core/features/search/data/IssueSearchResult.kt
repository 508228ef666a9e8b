/*
 * Bundles found issues, a total count and a flag for whether all results were retrieved.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue

data class IssueSearchResult(
    val total: Int,
    val issues: List<Issue>,
    val retrievedAllResults: Boolean
)
