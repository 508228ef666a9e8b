/*
 * Groups a list of attachment files under one token string.
 */
package com.atlassian.android.jira.core.features.issue.media.data

data class IssueAttachmentTokensWithFiles(
    val token: String,
    val files: List<IssueAttachmentTokenFile>
)
