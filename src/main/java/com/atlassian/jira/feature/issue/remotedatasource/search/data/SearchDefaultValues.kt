package com.atlassian.jira.feature.issue.remotedatasource.search.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient

/**
 * The fields and expansions an issue search asks for by default: enough for a result row.
 */
object SearchDefaultValues {
    val DEFAULT_FIELDS = listOf(
        "summary",
        "issuetype",
        "status",
        "resolutiondate",
        "duedate",
        "updated",
        "created",
        "lastViewed",
        "parent"
    )

    /**
     * The token-paged search asks for the same fields.
     */
    val DEFAULT_FIELDS_V2 = DEFAULT_FIELDS

    val DEFAULT_EXPAND = listOf(
        RestIssueClient.IssueExpand.NAMES.value,
        RestIssueClient.IssueExpand.SCHEMA.value
    )
}
