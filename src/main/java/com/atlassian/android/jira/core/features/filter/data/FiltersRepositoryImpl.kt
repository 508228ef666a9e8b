package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient

/**
 * Issue fields and expansions requested in searches. Dropping an entry leaves that data off
 * returned issues.
 */
private val DEFAULT_FIELDS = listOf(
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

private val DEFAULT_EXPAND = listOf(
    RestIssueClient.IssueExpand.NAMES.value,
    RestIssueClient.IssueExpand.SCHEMA.value
)

private const val PAGE_SIZE = 150

private const val FILTERS_ID_PREFIX = "JIRA_ANDROID_SEARCH.FILTERS."
