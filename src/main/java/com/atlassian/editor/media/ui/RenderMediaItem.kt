/*
 * Draws a Media node as a 180 by 140 dp card with an 8 dp rounded selectable shape. It picks the
 * card from the MediaItemState that the editor state keeps under the node's id. Before picking, it
 * calls TriggerMetadataLoadingIfNeeded so that missing metadata can be reloaded, and a later
 * recomposition can then show the result.
 */
package com.atlassian.editor.media.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.atlassian.editor.media.MediaItemState
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.editor.getDelay
import com.atlassian.editor.media.ui.mediacard.FileCard
import com.atlassian.editor.media.ui.mediacard.MediaError
import com.atlassian.editor.media.ui.mediacard.MediaPreview
import com.atlassian.editor.media.ui.mediacard.MediaUploadingCard
import com.atlassian.mobilekit.editor.Clickable
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaType
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderMediaItem(
    private val source: MediaSource,
    override val item: Media,
    override val mapFunction: (Node) -> UITextItem<out Node>,
) : UITextItem<Media>, Clickable {

    /**
     * Renders [item] as a fixed-size media card: an upload card while uploading, otherwise a
     * preview, file card, error or loading placeholder depending on the loaded metadata.
     **/
    @Composable
    override fun Decorator(content: @Composable (UITextItem<out Node>) -> Unit) {
        val shape = RoundedCornerShape(8.dp)
        val editorState = LocalAdfEditorState.current
        val baseModifier = Modifier
            .size(180.dp, 140.dp)
            .nodeSelection(shape)
            .testTag("MediaItem")

        // A freshly constructed MediaItemState is used when there is no editor state or it holds
        // no MediaItemState for this node id.
        val state = editorState?.nodesLoadedData?.get(item.nodeId) as? MediaItemState ?: MediaItemState()
        TriggerMetadataLoadingIfNeeded(item, state, editorState)
        val metadata = state.metadata

        if (!state.uploading) {
            val fileState = metadata
            when {
                // A null here covers both missing metadata and metadata without a media type: the
                // error flag selects MediaError, otherwise a loading placeholder is shown.
                fileState?.mediaType == null -> {
                    when {
                        state.error -> MediaError(baseModifier, item)
                        else -> LoadingPlaceholder(baseModifier)
                    }
                }
                // Documents, images and videos get a preview, and every other type falls through
                // to the generic file card.
                fileState.mediaType == MediaType.DOC ||
                    fileState.mediaType == MediaType.IMAGE ||
                    fileState.mediaType == MediaType.VIDEO
                -> MediaPreview(baseModifier, item, source, fileState, true)
                else -> FileCard(fileState, baseModifier)
            }
        } else {
            // The delay comes from state.mediaType rather than from metadata, which may still be
            // absent during upload.
            MediaUploadingCard(baseModifier, state, item.nodeId, getDelay(state.mediaType))
        }
    }
}
