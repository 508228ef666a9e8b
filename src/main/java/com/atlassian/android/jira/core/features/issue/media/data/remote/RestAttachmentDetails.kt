/*
 * Details of one attachment from getAttachmentDetails; filename and thumbnail may be null.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestAttachmentDetails(
    val id: Long,
    val filename: String?,
    val thumbnail: String?
)
