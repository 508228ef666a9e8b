package com.atlassian.android.jira.core.features.issue.media.data

/**
 * Credentials needed to upload a media file to Atlassian media
 */
data class AttachmentUploadCredentials(
    val endpointUrl: String,
    val clientId: String,
    val targetCollection: String,
    val token: String,
    val tokenDurationInMins: Long
)
