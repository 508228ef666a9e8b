/*
 * Fetches media data from composables: one downloads a sized file into Compose state, and the
 * other asks the editor to reload a node's data once its upload finishes or a retry is flagged.
 */
package com.atlassian.editor.media.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.atlassian.editor.media.MediaItemState
import com.atlassian.editor.media.adf.Media
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.reloadDataForNode
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.prosemirror.model.NodeId

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads the file for [nodeId] on the IO dispatcher and publishes the result into [imageState].
 */
@Composable
fun LoadMediaFile(
    nodeId: NodeId,
    mediaSource: MediaSource,
    fileLocator: FileLocator,
    width: Int,
    height: Int,
    imageState: MutableState<MediaFileState?>,
) {
    // The effect is keyed only on nodeId, so a new width, height or locator alone does not restart
    // the download.
    LaunchedEffect(nodeId) {
        launch(Dispatchers.IO) {
            try {
                val file = mediaSource.imageService.download(fileLocator, width, height)
                imageState.value = MediaFileState(file = file)
            } catch (e: Exception) {
                // Cancellation is rethrown so that leaving composition stops the coroutine instead
                // of recording an error state.
                if (e is CancellationException) throw e
                Sawyer.w("LoadImage", "Failed to download image", e)
                imageState.value = MediaFileState(error = true)
            }
        }
    }
}

@Composable
fun TriggerMetadataLoadingIfNeeded(mediaNode: Media, state: MediaItemState, editorState: AdfEditorState?) {
    // The reload runs only when the node is not uploading, has no error and has no metadata, and
    // progress is exactly 100.0 or retry is set. For example, progress 99.0 without retry does
    // nothing.
    if (!state.uploading && !state.error && state.metadata == null && (state.progress == 100.0 || state.retry)) {
        editorState?.reloadDataForNode(mediaNode)
    }
}
