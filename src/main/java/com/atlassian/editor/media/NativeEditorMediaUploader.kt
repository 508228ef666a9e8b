package com.atlassian.editor.media

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader.UploaderProgress
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Uploads the media the editor inserts and reports each item's progress, result or error to the
 * listener set for it.
 */
interface NativeEditorMediaUploader {
    /**
     * The collection the uploads go to, or null when there is none yet.
     */
    val mediaCollection: MediaCollection?

    fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>)

    fun setListenerForItem(
        uploadItem: MediaUploadItem,
        uploadListener: (UploaderProgress?, MediaFile?, MediaServicesError?) -> Unit
    )
}
