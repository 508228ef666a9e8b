/*
 * Links one attachment's numeric id to its media API id and issue id.
 */
package com.atlassian.android.jira.core.features.issue.media.data

data class IssueAttachmentTokenFile(
    val attachmentId: Long,
    val attachmentMediaApiId: String,
    val issueId: Long
)
