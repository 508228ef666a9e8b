/*
 * Holds an endpoint URL, client id, target collection and a token, with the token's lifetime
 * counted in minutes.
 */
package com.atlassian.android.jira.core.features.issue.media.data.local

data class DbAttachmentUploadCredentials(
    val endpointUrl: String,
    val clientId: String,
    val targetCollection: String,
    val token: String,
    val tokenDurationInMins: Long
)
