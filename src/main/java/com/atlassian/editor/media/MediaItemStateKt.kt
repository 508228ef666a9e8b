/*
 * Replaces a node's MediaItemState in the editor state's loaded-data map with one built from the
 * given values.
 */
@file:JvmName("MediaItemStateKt")

package com.atlassian.editor.media

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType.MediaType
import com.atlassian.prosemirror.model.NodeId

fun AdfEditorState.updateMediaItemState(
    key: NodeId,
    uploading: Boolean = false,
    progress: Double = 0.0,
    error: Boolean = false,
    mediaType: MediaType = MediaType.UNKNOWN,
    mediaFileMetadata: MediaFileMetadata? = null,
    retry: Boolean = false,
) {
    // Every omitted argument resets to its default. A null metadata keeps the existing entry's
    // metadata, so this call cannot clear metadata.
    val metadata = mediaFileMetadata ?: (nodesLoadedData[key] as? MediaItemState)?.metadata
    nodesLoadedData[key] = MediaItemState(
        uploading = uploading,
        progress = progress,
        error = error,
        mediaType = mediaType,
        metadata = metadata,
        retry = retry,
    )
}
