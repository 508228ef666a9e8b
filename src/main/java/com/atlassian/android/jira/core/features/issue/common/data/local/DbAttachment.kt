/*
 * Holds one issue attachment: its content URI, file name, optional author and creation date as
 * text.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbAttachment(
    val id: Long,
    val issueId: Long,
    val contentUri: String,
    val filename: String,
    val author: String?,
    val creationDate: String
)
