package com.atlassian.editor.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import com.atlassian.editor.media.ui.MediaSource
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the metadata of one media file per node while it is composed, without batching: each
 * locator is asked for on its own, and a new locator starts a new load.
 */
internal class MetadataFetcher(
    private val mediaSource: MediaSource,
    config: NativeEditorConfiguration,
) {

    /**
     * Null until loaded, and null again when the service has no entry for the file or fails.
     */
    @Composable
    fun getMetadata(fileLocator: FileLocator): State<MediaFileMetadata?> =
        produceState<MediaFileMetadata?>(initialValue = null, key1 = fileLocator) {
            value = load(fileLocator).getOrNull()?.let { MediaFileMetadata(it) }
        }

    /**
     * Null until loaded; then the metadata, or error = true when the file could not be had.
     */
    @Composable
    fun getMetadataWithState(fileLocator: FileLocator): State<MediaItemState?> =
        produceState<MediaItemState?>(initialValue = null, key1 = fileLocator) {
            val mediaFile = load(fileLocator).getOrNull()
            value = if (mediaFile != null) {
                MediaItemState(metadata = MediaFileMetadata(mediaFile))
            } else {
                MediaItemState(error = true)
            }
        }

    private suspend fun load(fileLocator: FileLocator): Result<MediaFile?> = runCatching {
        withContext(Dispatchers.IO) {
            mediaSource.metadataService.get(listOf(fileLocator))[fileLocator]
        }
    }
}
