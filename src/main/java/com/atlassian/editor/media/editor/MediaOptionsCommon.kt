/*
 * Decides whether a node is an inline media item that shows an image or a video, judged by its
 * MIME type prefix or, for images, its media type label.
 */
package com.atlassian.editor.media.editor

import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.editor.media.adf.MediaType
import com.atlassian.prosemirror.model.Node

internal fun Node.isInlineImageOrVideo(): Boolean {
    return this is MediaInline && isImageOrVideo(this)
}

private fun isImageOrVideo(mediaInline: MediaInline): Boolean {
    // A null MIME type never counts as video.
    return isImage(mediaInline) || mediaInline.fileMimeType?.startsWith("video") == true
}

private fun isImage(mediaInline: MediaInline): Boolean {
    return mediaInline.fileMimeType?.startsWith("image") == true ||
        mediaInline.mediaType == MediaType.IMAGE.label
}
