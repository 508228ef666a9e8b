/*
 * Wraps the list of backlog issues returned in one response.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestBacklogIssueResult(
    val issues: List<RestBacklogIssue>
)
