/*
 * Pairs a queue id with the number of issues counted for it.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestQueueIssueCount(
    val id: Long,
    val issueCount: Long
)
