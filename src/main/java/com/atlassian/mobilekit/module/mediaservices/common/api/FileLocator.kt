package com.atlassian.mobilekit.module.mediaservices.common.api

/**
 * Where a file lives in the media service: its id and, when it belongs to one, its collection.
 */
data class FileLocator(
    val id: FileId,
    val collectionName: CollectionName? = null,
    val occurrenceKey: OccurrenceKey? = null
) {
    constructor(id: String, collectionName: String? = null, occurrenceKey: String? = null) : this(
        FileId(id),
        collectionName?.let(::CollectionName),
        occurrenceKey?.let(::OccurrenceKey)
    )
}
