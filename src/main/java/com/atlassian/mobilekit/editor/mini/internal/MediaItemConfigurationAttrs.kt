package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

/*
 * A media item's values as the attributes of a document's media node: the renderer reads a
 * missing attribute back as an empty string, so each one here is written that way too.
 */

/**
 * "file" for a file; any other item has no media type the document knows.
 */
internal val MediaItemConfiguration.mediaItemType: String
    get() = if (mediaItem is MediaFile) "file" else ""

internal val MediaItemConfiguration.mediaItemId: String
    get() = mediaItem.id

internal val MediaItemConfiguration.mediaCollectionNameOrEmptyString: String
    get() = mediaCollection?.name.orEmpty()

internal val MediaItemConfiguration.occurrenceKeyOrEmptyString: String
    get() = occurrenceKey.orEmpty()
