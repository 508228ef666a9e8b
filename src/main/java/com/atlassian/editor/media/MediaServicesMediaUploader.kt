/*
 * Adapts the media services MediaUploader to the editor's NativeEditorMediaUploader interface and
 * routes its per-item upload callbacks to one listener per upload item. A caller registers a
 * listener with setListenerForItem and then starts uploadAndFinalize. Each callback finds its
 * listener in a map by the item's key. A progress event leaves the listener registered, while a
 * finish or error event makes one last call and then drops it.
 */
package com.atlassian.editor.media

import androidx.core.util.Pair
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader.UploaderProgress
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.NoOpItemTransformer
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

class MediaServicesMediaUploader(
    mediaServicesConfiguration: MediaServicesConfiguration,
    mediaCollectionRequest: MediaCollectionRequest,
    itemTransformer: MediaUploadItemTransformer = NoOpItemTransformer
) : MediaUploader.UploaderListener, NativeEditorMediaUploader {

    /**
     * Passes this object as the uploader's listener, so the callbacks below receive the events for
     * uploads started through this instance.
     */
    private val mediaUploader =
        MediaUploader(mediaServicesConfiguration, mediaCollectionRequest, this, itemTransformer)

    /**
     * Keyed by MediaUploadItem.key, so setting a second listener for the same key replaces the
     * first. Callbacks for items with no listener do nothing.
     */
    private val listeners =
        HashMap<String, (UploaderProgress?, MediaFile?, MediaServicesError?) -> Unit>()

    override val mediaCollection: MediaCollection?
        get() = mediaUploader.getMediaCollection()

    override fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>) {
        mediaUploader.uploadAndFinalize(mediaUploadItems)
    }

    override fun setListenerForItem(
        uploadItem: MediaUploadItem,
        uploadListener: (UploaderProgress?, MediaFile?, MediaServicesError?) -> Unit
    ) {
        listeners[uploadItem.key] = uploadListener
    }

    override fun onUploadProgress(
        mediaUploader: MediaUploader,
        uploaderProgress: UploaderProgress,
        mediaUploadItem: MediaUploadItem,
    ) {
        listeners[mediaUploadItem.key]?.invoke(uploaderProgress, null, null)
    }

    override fun onUploadFinish(
        mediaUploader: MediaUploader,
        mediaUploadItem: MediaUploadItem,
        mediaFile: MediaFile?,
    ) {
        listeners[mediaUploadItem.key]?.invoke(null, mediaFile, null)
        // Removed after the final call, so later events for this key reach no listener until a new
        // one is set.
        listeners.remove(mediaUploadItem.key)
    }

    override fun onUploadError(
        mediaUploader: MediaUploader,
        mediaServicesError: MediaServicesError,
        uploaderProgress: UploaderProgress?,
        mediaUploadItem: MediaUploadItem
    ) {
        listeners[mediaUploadItem.key]?.invoke(uploaderProgress, null, mediaServicesError)
        listeners.remove(mediaUploadItem.key)
    }
}
