/*
 * Converts a media Content node into a MediaItemConfiguration. It reads the node's id, collection,
 * occurrenceKey and type attributes, plus the href of its link mark. Only the file media type
 * yields a real item, a MediaFile carrying that href. Any other type is logged as an error and
 * mapped to UnknownMediaItem.
 */
@file:JvmName("ContentToMediaConvertUtilsKt")

package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Mark
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.editor.media.adf.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

fun MediaItemConfiguration(content: Content): MediaItemConfiguration {
    val id = Content.getAttrOrEmptyString(content, "id")
    val collection = Content.getAttrOrEmptyString(content, "collection")
    val occurrenceKey = Content.getAttrOrEmptyString(content, "occurrenceKey")
    val typeString = Content.getAttrOrEmptyString(content, "type")

    // Only the first LINK mark counts. If marks is null, holds no link mark, or its href is not a
    // String, href stays null and the file gets no link.
    val linkMark: Mark? = content.marks?.find { it.type == MarkType.LINK }
    val href: String? = linkMark?.attrs?.get("href") as? String

    // FILE builds a MediaFile from the id with the link attached; every other value of
    // MediaType.from lands in the else branch.
    val media: MediaItem = when (MediaType.from(typeString)) {
        MediaType.FILE -> MediaFile(id).apply { link = href }
        else -> {
            Sawyer.safe.e("ContentToMediaConvertUtils", "Unsupported media type: $typeString")
            UnknownMediaItem
        }
    }

    // The collection name is wrapped in a MediaCollection and the occurrenceKey is passed through
    // unchanged.
    return MediaItemConfiguration(
        media,
        MediaCollection(collection),
        occurrenceKey
    )
}
