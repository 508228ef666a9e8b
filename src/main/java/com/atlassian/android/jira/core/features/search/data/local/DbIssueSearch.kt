/*
 * Row of the dbIssueSearch table that links a search identifier to one issue.
 */
package com.atlassian.android.jira.core.features.search.data.local

data class DbIssueSearch(
    val _id: Long,
    val searchId: String,
    val issueId: Long,
    val receivedDate: String
)
