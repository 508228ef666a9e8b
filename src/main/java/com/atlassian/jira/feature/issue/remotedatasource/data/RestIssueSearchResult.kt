package com.atlassian.jira.feature.issue.remotedatasource.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema

/**
 * One page of an offset-paged issue search. The field names and schemas, when expanded, are given
 * once for the page rather than on each issue.
 */
data class RestIssueSearchResult(
    val startAt: Int = 0,
    val maxResults: Int = 0,
    val total: Int = 0,
    val issues: List<RestIssue> = emptyList(),
    val warningMessages: List<String>? = null,
    val names: Map<String, String>? = null,
    val schema: Map<String, RestIssueFieldSchema>? = null
)
