/*
 * Deserialized shape of one issue type entry, carrying only its statuses.
 */
package com.atlassian.android.jira.core.features.search.status.data

import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus

data class RestIssueTypeWithStatuses(
    val statuses: List<RestStatus>
)
