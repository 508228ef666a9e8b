/*
 * Read credentials for issue images: one endpoint and client id, plus tokens that each list
 * several files, with lifespan in seconds.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestIssueAttachmentReadCredentials(
    val tokenLifespanInSeconds: Long,
    val tokensWithFiles: List<RestIssueAttachmentTokensWithFiles>,
    val endpointUrl: String,
    val clientId: String
)
