/*
 * Pairs one token string with a list of attachment file records.
 */
package com.atlassian.android.jira.core.features.issue.media.data.local

data class DbIssueAttachmentTokensWithFiles(
    val token: String,
    val files: List<DbIssueAttachmentTokenFile>
)
