/*
 * Response to an attachment upload call, carrying the new attachment's numeric id.
 */
package com.atlassian.android.jira.core.features.issue.media.data.remote

data class RestCreateAttachment(val attachmentId: Long)
