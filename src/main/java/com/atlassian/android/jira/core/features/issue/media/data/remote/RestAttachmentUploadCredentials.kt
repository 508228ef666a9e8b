/*
 * Upload credentials from the three credential calls, with the token lifetime given in minutes.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestAttachmentUploadCredentials(
    val endpointUrl: String,
    val clientId: String,
    val targetCollection: String,
    val token: String,
    val tokenDurationInMins: Long
)
