/*
 * Request body carrying a file id for both attachment upload endpoints.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestAttachmentId(
    val fileId: String
)
