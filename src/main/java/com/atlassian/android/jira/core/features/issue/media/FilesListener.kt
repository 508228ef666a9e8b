/*
 * Receives the results of a picking session: the picked items and, separately, the byte size of an
 * item over the upload limit together with its error.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface FilesListener {
    fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>)
    fun onFileTooLarge(fileSize: Long, exception: AttachmentTooLargeErrorHandler.AttachmentTooLargeException)
}
