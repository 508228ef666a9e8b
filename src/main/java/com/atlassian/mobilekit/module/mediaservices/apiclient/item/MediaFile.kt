package com.atlassian.mobilekit.module.mediaservices.apiclient.item

/**
 * A file's metadata as the media service gives it; the collection is null when the reply names
 * none.
 */
data class MediaFile(
    val id: String,
    val details: Details,
    val collection: String? = null
) {
    data class Details(
        val name: String,
        val size: Long,
        val mimeType: String,
        val mediaType: MediaType,
        val processingStatus: ProcessingStatus
    )
}
