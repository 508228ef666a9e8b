package com.atlassian.mobilekit.module.mediaservices.apiclient.item

/**
 * A file's metadata as the media service gives it.
 */
data class MediaFile(
    val id: String,
    val details: Details
) {
    data class Details(
        val name: String,
        val size: Long,
        val mimeType: String,
        val mediaType: MediaType,
        val processingStatus: ProcessingStatus
    )
}
