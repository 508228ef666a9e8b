/*
 * Pairs one read token with the files listed under it.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestIssueAttachmentTokensWithFiles(
    val token: String,
    val files: List<RestIssueAttachmentTokenFile>
)
