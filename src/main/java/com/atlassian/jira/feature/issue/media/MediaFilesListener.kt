package com.atlassian.jira.feature.issue.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * Told of the files the user picked, recorded or captured for an issue, or of the picking failing.
 */
interface MediaFilesListener {
    fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>)

    fun onMediaPickerError(exception: Exception)
}
