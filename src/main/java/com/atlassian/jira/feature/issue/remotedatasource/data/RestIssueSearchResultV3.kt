package com.atlassian.jira.feature.issue.remotedatasource.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema

/**
 * One page of a token-paged issue search; the last page carries no next page token.
 */
data class RestIssueSearchResultV3(
    val issues: List<RestIssue>? = null,
    val nextPageToken: String? = null,
    val names: Map<String, String>? = null,
    val schema: Map<String, RestIssueFieldSchema>? = null
)
