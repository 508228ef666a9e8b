/*
 * Pairs an id with an issue count, both as non-null Long values.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbQueueIssueCount(
    val id: Long,
    val issueCount: Long
)
