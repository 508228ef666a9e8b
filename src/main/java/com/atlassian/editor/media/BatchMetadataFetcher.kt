/*
 * Turns file locators into media metadata by passing each lookup to a BatchMetadataService built
 * on the media source's metadata service. That service groups concurrent requests into batches.
 * setCoroutineScope stores a scope in the service's coroutineScopeForBatch. Both lookups suspend
 * until the batch result arrives and wrap the resolved MediaFile in MediaFileMetadata.
 */
package com.atlassian.editor.media

import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.coroutines.CoroutineScope

/**
 * Simple layer on top of the [BatchMetadataService].
 */
internal class BatchMetadataFetcher(
    mediaSource: MediaSource,
) {

    private val batchMetadataService = BatchMetadataService(resolver = mediaSource.metadataService)

    fun setCoroutineScope(scope: CoroutineScope) {
        batchMetadataService.coroutineScopeForBatch = scope
    }

    /**
     * @return complete media file metadata information and the success, resp. error state
     */
    suspend fun getMetadataWithState(mediaFileLocator: FileLocator): MediaItemState {
        // getOrNull turns any failed Result into null, so the cause is lost and only the error
        // flag remains.
        val mediaFile = batchMetadataService.resolve(mediaFileLocator).getOrNull()
        return if (mediaFile != null) {
            MediaItemState(
                metadata = MediaFileMetadata(mediaFile)
            )
        } else {
            MediaItemState(
                error = true
            )
        }
    }

    /**
     * Same lookup as getMetadataWithState, but a failure yields null instead of an error state.
     */
    suspend fun getMetadata(mediaFileLocator: FileLocator): MediaFileMetadata? {
        return batchMetadataService.resolve(mediaFileLocator)
            .getOrNull()
            ?.let {
                MediaFileMetadata(it)
            }
    }
}
