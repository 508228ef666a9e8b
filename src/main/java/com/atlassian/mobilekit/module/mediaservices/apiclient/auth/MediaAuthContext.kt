/*
 * Describes which file or files, which collection and which access type a consumer is asked to
 * authorize. It can be built from ids directly or through a deprecated constructor that takes
 * model objects. The deprecated mediaItem and mediaCollection properties rebuild model objects
 * from the ids.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

/**
 * Metadata used by the consumer to perform its authorization of media access
 */
data class MediaAuthContext(
    val itemId: FileId?,
    val collectionName: CollectionName?,
    val type: Type = Type.READ,
    val itemIds: List<FileId>? = null
) {
    enum class Type {
        READ,
        WRITE;

        companion object {
            /**
             * Names are matched case-sensitively, so null or unknown strings such as "write" fall
             * back to READ.
             */
            fun from(value: String?): Type =
                values().firstOrNull { it.name == value } ?: READ
        }
    }

    /**
     * itemIds stays null when this constructor is used.
     */
    @Deprecated("Use FileIds and CollectionName directly instead")
    constructor(type: Type, mediaItem: MediaItem?, mediaCollection: MediaCollection?): this(
        itemId = mediaItem?.let { FileId(it.id) },
        collectionName = mediaCollection?.let { CollectionName(it.name) },
        type = type
    )

    @Deprecated("Use itemId directly instead", ReplaceWith("itemId"))
    val mediaItem: MediaItem? = itemId?.let { MediaFile(it.value) }

    @Deprecated("Use collectionName directly instead", ReplaceWith("collectionName"))
    val mediaCollection: MediaCollection? = collectionName?.let { MediaCollection(it.value) }
}
