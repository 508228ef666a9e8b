/*
 * Callback contract for upload outcomes: success delivers the file's metadata, and failure
 * delivers the item with its error.
 */
package com.atlassian.mobilekit.module.editor.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

interface MediaUploaderListener {
    fun onUploadFinish(uploadedFileMetadata: UploadedFileMetadata)
    fun onUploadError(mediaUploadItem: MediaUploadItem, error: MediaServicesError)
}
