/*
 * Ties one attachment's numeric id and media API id to an issue id.
 */
package com.atlassian.android.jira.core.features.issue.media.data.local

data class DbIssueAttachmentTokenFile(
    val attachmentId: Long,
    val attachmentMediaApiId: String,
    val issueId: Long
)
