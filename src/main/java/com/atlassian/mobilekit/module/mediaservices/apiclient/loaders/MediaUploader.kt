/*
 * Declares the contract for uploading MediaUploadItems, reporting their progress through two
 * listener styles, and querying items by state. UploaderListener gives every callback an empty
 * default body, so callers override only what they need. InternalListener requires all nine
 * callbacks, including item add, remove, reset and empty events. Finalized uploads appear as pairs
 * of MediaFile and MediaCollection.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import androidx.core.util.Pair

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Media Uploader. Used to upload local assets to the media services.
 */
interface MediaUploader {

    @Deprecated("Default endpoint used")
    enum class Endpoint {
        UPLOAD
    }

    /**
     * Every property is a var, so a progress object can be updated in place; as a data class, its
     * equals and hashCode follow the current values.
     */
    data class UploaderProgress(var status: MediaStatus, var primaryProgress: Double = 0.0, var secondaryProgress: Double = 0.0) {
        /**
         * Gives callers a one-argument constructor; both progress values start at 0.0, the same as
         * the primary defaults.
         */
        constructor(status: MediaStatus) : this(status, 0.0, 0.0)
    }

    interface UploaderListener {
        fun onUploadStart(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem) = Unit
        fun onUploadProgress(mediaUploader: MediaUploader, uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem) = Unit

        /**
         * By default this passes on only the file half of the pair, or null when the pair is null,
         * to the MediaFile overload. A listener that overrides only that overload still receives
         * finish events sent through this one.
         */
        fun onUploadFinish(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: Pair<MediaFile?, MediaCollection?>?) =
            onUploadFinish(mediaUploader, mediaUploadItem, mediaFile?.first)
        fun onUploadFinish(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: MediaFile?) = Unit
        fun onUploadError(mediaUploader: MediaUploader, mediaServicesError: MediaServicesError, uploaderProgress: UploaderProgress?, mediaUploadItem: MediaUploadItem) = Unit

        fun onUploadsDone(mediaUploader: MediaUploader, mediaUploadItems: List<MediaUploadItem>, mediaFiles: List<MediaFile>) = Unit
    }

    /**
     * Accepts null, so the internal listener can be cleared.
     */
    fun setMediaUploaderInternalListener(internalListener: InternalListener?)

    interface InternalListener {
        fun onUploadStart(mediaUploadItem: MediaUploadItem)
        fun onUploadProgress(uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem)
        // Unlike the public callback, the pair's members are non-null here; only the pair itself
        // may be null.
        fun onUploadFinish(mediaUploadItem: MediaUploadItem, mediaFile: Pair<MediaFile, MediaCollection>?)
        fun onUploadError(mediaServicesError: MediaServicesError, uploaderProgress: UploaderProgress, mediaUploadItem: MediaUploadItem)
        fun onUploadItemRemoved(mediaUploadItem: MediaUploadItem)
        fun onUploadItemsAdded(mediaUploadItems: List<MediaUploadItem>)
        fun onUploadsFinished(mediaUploadItems: List<MediaUploadItem>, mediaFiles: List<Pair<MediaFile, MediaCollection>>)
        fun onUploadsReset()
        fun onUploadsEmpty()
    }

    fun upload(mediaUploadItem: MediaUploadItem)

    fun uploadAndFinalize(mediaUploadItem: MediaUploadItem)

    fun upload(mediaUploadItems: List<MediaUploadItem>)

    fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>)

    fun cancelUpload(mediaUploadItem: MediaUploadItem)

    fun getUniqueIdFor(mediaUploadItem: MediaUploadItem): String

    fun checkForFinishedOrEmptyUploads()

    val mediaServicesConfiguration: MediaServicesConfiguration

    fun getItems(): List<MediaUploadItem>

    fun getFinishedItems(): List<MediaUploadItem>

    fun getFailedItems(): List<MediaUploadItem>

    /**
     * Each entry pairs an uploaded file with its collection, the same shape that
     * InternalListener.onUploadsFinished receives.
     */
    val finalizedItems: List<Pair<MediaFile, MediaCollection>>

    fun hasItemsInProgress(): Boolean

    fun resetUploads()

    fun getMediaCollection(): MediaCollection?

    @Deprecated("A specific endpoint option will not be required")
    fun withEndpoint(endpoint: Endpoint): MediaUploader

    @Deprecated("Transformer set on construction")
    fun withMediaUploadItemTransformer(transformer: MediaUploadItemTransformer): MediaUploader?

    @Deprecated("Listeners set on construction")
    fun withMediaUploaderListener(uploaderListener: UploaderListener?): MediaUploader?

}
