/*
 * Forwards activity results to a media picker from the provider and buffers files that its
 * listener reports. It then returns the buffered files and clears them. Bitmaps go to
 * bitmapProcessor, or to the provider when none is given and the provider itself implements
 * BitmapProcessor.
 */
package com.atlassian.mobilekit.module.editor.media

import android.content.Intent
import android.graphics.Bitmap
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener

class MediaResultHandler(private val mediaPickerProvider: MediaPickerProvider,
                         private val bitmapProcessor: BitmapProcessor? = null) {
    /**
     * Builds a provider that creates a new picker with an empty listener on each call. That
     * listener is replaced in handleActivityResult.
     */
    constructor(factory: MediaPickerFactory): this(object: MediaPickerProvider {
        override fun getMediaPicker(): MediaPicker? {
            return factory.createMediaPicker(object: MediaPickerListener {}).picker
        }
    })
    private val uploadItems = mutableListOf<MediaUploadItem>()
    private val mediaPickerListener = object : MediaPickerListener {
        override fun onFilesPicked(mediaPicker: MediaPicker, mediaUploadItems: List<MediaUploadItem>) {
            uploadItems.addAll(mediaUploadItems)
        }

        override fun onBitmapReady(bitmap: Bitmap) {
            if (bitmapProcessor == null) {
                if (mediaPickerProvider is BitmapProcessor) {
                    mediaPickerProvider.processBitmap(bitmap)
                }
            } else {
                bitmapProcessor.processBitmap(bitmap)
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): List<MediaUploadItem> {
        mediaPickerProvider.getMediaPicker()?.let {
            // The listener is set before handling so that files reported during the call reach
            // uploadItems. Files reported later are returned by a later call.
            it.setMediaPickerListener(mediaPickerListener)
            it.handleActivityResult(requestCode, resultCode, intent)
        }

        // A null picker skips handling, but items buffered earlier are still returned. A copy is
        // returned so that clearing the buffer leaves the caller's list intact, and each item is
        // returned once.
        return ArrayList<MediaUploadItem>().also {
            it.addAll(uploadItems)
            uploadItems.clear()
        }
    }

    companion object {
        fun with(factory: MediaPickerFactory): MediaResultHandler {
            return MediaResultHandler(factory)
        }
    }
}
