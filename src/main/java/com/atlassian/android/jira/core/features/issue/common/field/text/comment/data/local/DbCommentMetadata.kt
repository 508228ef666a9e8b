package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local

/**
 * Holds one issue's cached comment total and its received date.
 */
data class DbCommentMetadata(
    val issue_id: Long,
    val count: Long,
    val metadata_received_date: String
)
