package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import java.io.Serializable

/**
 * One media item of a document with the collection it is stored in and, for an item added by an
 * upload, the occurrence key that tells its copies apart.
 */
data class MediaItemConfiguration @JvmOverloads constructor(
    val mediaItem: MediaItem,
    val mediaCollection: MediaCollection?,
    val occurrenceKey: String? = null,
) : Serializable
