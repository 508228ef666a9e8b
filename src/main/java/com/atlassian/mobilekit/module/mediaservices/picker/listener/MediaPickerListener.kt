package com.atlassian.mobilekit.module.mediaservices.picker.listener

import android.graphics.Bitmap
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError

/**
 * Callback interface for when media (files or an image/bitmap) have been picked.
 */
interface MediaPickerListener {

    /**
     * Called with the [MediaUri]s of the picked files.
     *
     * Use the [MediaUri] to read files or read metadata using for example:
     *
     * MediaUploadItem(context, mediaUploadUri.uri)
     */
    fun onFilesPicked(uris: List<MediaUri>) { }

    /**
     * Called when a picked bitmap is ready.
     */
    fun onBitmapReady(bitmap: Bitmap) {}

    /**
     * Receives the cause of the failure. Every method here has an empty default, so implementers
     * override only what they need.
     */
    fun onMediaPickerError(throwable: Throwable) {}

    /**
     * Deprecated overloads keep no-op defaults so existing implementers still compile.
     */
    @Deprecated("Use onFilesPicked(uris) instead to solve thread problems")
    fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {}

    @Deprecated("Use onMediaPickerError(throwable) instead to get detailed errors")
    fun onMediaPickerError(mediaPicker: MediaPicker, mediaPickerError: MediaPickerError) {}
}
