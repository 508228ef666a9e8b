package com.atlassian.mobilekit.module.mediaservices.common.model

/**
 * The media service refused to take a file before any of its bytes were sent.
 */
sealed class MediaServicesFileRejectedError(message: String) : Exception(message) {

    class FileSizeLimitError(val size: Long, val limit: Long) :
        MediaServicesFileRejectedError("File of $size bytes exceeds the limit of $limit bytes")

    class UnknownFileRejectionError(val code: String?) :
        MediaServicesFileRejectedError("File rejected: $code")
}
