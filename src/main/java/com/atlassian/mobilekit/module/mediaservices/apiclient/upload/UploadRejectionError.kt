package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

/**
 * Why the service refused to create an upload for a file.
 */
sealed class UploadRejectionError(val code: String) {
    class FileSizeLimit(val size: Long, val limit: Long) : UploadRejectionError(FILE_SIZE_LIMIT)

    class Unknown(code: String) : UploadRejectionError(code)

    companion object {
        const val FILE_SIZE_LIMIT = "FileSizeLimit"
    }
}
