/*
 * One file listed under a read token, tying attachment id, media id and issue id.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestIssueAttachmentTokenFile(
    val attachmentId: Long,
    val attachmentMediaApiId: String,
    val issueId: Long
)
