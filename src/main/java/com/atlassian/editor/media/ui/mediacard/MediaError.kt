/*
 * Shows an error placeholder for a media node. When retry is allowed, it supplies a retry action
 * that marks that node's media item for retry in the editor state.
 */
package com.atlassian.editor.media.ui.mediacard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.updateMediaItemState
import com.atlassian.editor.media.ui.ErrorPlaceholder
import com.atlassian.mobilekit.editor.LocalAdfEditorState

@Composable
internal fun MediaError(
    modifier: Modifier,
    mediaNode: Media,
) {
    val editorState = LocalAdfEditorState.current
    var retryCallback: (() -> Unit)? = null

    // Retry is only offered when the editor is in read-only mode
    if (editorState != null && !editorState.editable) {
        // Keyed on the node and editor state, so the same lambda is reused across recompositions
        // and replaced when either one changes.
        retryCallback = remember(mediaNode, editorState) {
            {
                editorState.updateMediaItemState(
                    key = mediaNode.nodeId,
                    retry = true,
                )
            }
        }
    }

    ErrorPlaceholder(
        modifier = modifier,
        retryAction = retryCallback,
    )
}
