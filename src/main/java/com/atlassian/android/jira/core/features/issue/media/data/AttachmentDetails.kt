package com.atlassian.android.jira.core.features.issue.media.data

/**
 * Details of an attachment held in Atlassian media
 */
data class AttachmentDetails(val id: Long, val filename: String?, val thumbnail: String?)
