package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a file lives in the media service: its id and its collection, empty when it belongs to
 * none.
 */
@Parcelize
data class FileLocator(
    val id: FileId,
    val collectionName: CollectionName = CollectionName(""),
    val occurrenceKey: OccurrenceKey? = null
) : Parcelable {
    constructor(id: String, collectionName: String? = null, occurrenceKey: String? = null) : this(
        FileId(id),
        CollectionName(collectionName ?: ""),
        occurrenceKey?.let(::OccurrenceKey)
    )
}
