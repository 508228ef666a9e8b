/*
 * Holds one endpoint URL and client id shared by several tokens, each paired with its files, and a
 * lifespan counted in seconds.
 */
package com.atlassian.android.jira.core.features.issue.media.data.local

data class DbIssueAttachmentReadCredentials(
    val tokenLifespanInSeconds: Long,
    val tokensWithFiles: List<DbIssueAttachmentTokensWithFiles>,
    val endpointUrl: String,
    val clientId: String
)
