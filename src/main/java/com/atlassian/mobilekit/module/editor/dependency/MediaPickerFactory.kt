/*
 * Supplies media pickers and uploaders to the editor. from() prefers a MediaPickerFactory found in
 * the DI context and otherwise asks a MediaServicesFactoryProvider for its factory.
 */
package com.atlassian.mobilekit.module.editor.dependency

import android.content.Context
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import com.atlassian.mobilekit.servicelocator.ContextSearch

interface MediaPickerFactory {
    fun createMediaPicker(listener: MediaPickerListener): MediaPickerWrapper

    fun createMediaUploader(): MediaUploader

    /**
     * The default ignores the collection and delegates to the no-argument overload.
     */
    fun createMediaUploader(collection: MediaCollection?): MediaUploader {
        return createMediaUploader()
    }

    companion object {
        fun from(context: Context): MediaPickerFactory {
            // getDiContextAs is used for the fallback, so a missing provider is not turned into
            // null here.
            return ContextSearch.getDiContextAsOrNull(context, MediaPickerFactory::class.java) ?: ContextSearch.getDiContextAs(context, MediaServicesFactoryProvider::class.java).getMediaServicesFactory()
        }
    }
}
