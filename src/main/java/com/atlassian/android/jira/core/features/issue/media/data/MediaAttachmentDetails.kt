/*
 * Pairs a media attachment id with its attachment details.
 */
package com.atlassian.android.jira.core.features.issue.media.data

data class MediaAttachmentDetails(
    val mediaAttachmentId: String,
    val attachmentDetails: AttachmentDetails
)
