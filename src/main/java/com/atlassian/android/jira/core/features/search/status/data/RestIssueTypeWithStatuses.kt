package com.atlassian.android.jira.core.features.search.status.data

import com.atlassian.jira.feature.issue.remotedatasource.field.text.status.data.RestStatus

/**
 * One issue type from the project response; only its statuses are read.
 */
data class RestIssueTypeWithStatuses(
    val statuses: List<RestStatus>
)
