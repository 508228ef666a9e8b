/*
 * Do-nothing defaults for an uploader. They give an answer of no collection, a listener that
 * relies entirely on the interface's own method bodies, and an item transformer that passes each
 * item through.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer

/**
 * Uploads go to no collection.
 */
object NoCollection : MediaCollectionRequest {
    override fun collectionRequest(response: MediaCollectionRequest.Response) = response.onCollection(null)
}

object NoOpListener : MediaUploader.UploaderListener

object NoOpItemTransformer : MediaUploadItemTransformer {
    /**
     * Returns the same instance, so the item keeps its key and its name.
     */
    override fun transform(mediaUploadItem: com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem) = mediaUploadItem
}
