package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient

private const val PAGE_SIZE: Int = 150
private const val FILTERS_ID_PREFIX = "JIRA_ANDROID_SEARCH.FILTERS."

/**
 * Includes resolutiondate, created, updated and lastViewed, which the default filters sort on.
 */
internal val DEFAULT_FIELDS: List<String> = listOf(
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

internal val DEFAULT_EXPAND: List<String> = listOf(
    RestIssueClient.IssueExpand.NAMES.value,
    RestIssueClient.IssueExpand.SCHEMA.value
)
