package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

/**
 * A file to create an upload for.
 */
data class FileDescriptor(
    val fileId: String,
    val collection: String?,
    val occurrenceKey: String?,
    val size: Long
)

data class FileDescriptors(val descriptors: List<FileDescriptor>)

/**
 * The service's answer to creating uploads: an upload id for each file it takes, and the files it
 * refuses with the reason.
 */
data class CreatedUploads(
    val created: List<CreatedUpload>?,
    val rejected: List<RejectedTouchFile>?
) {
    data class CreatedUpload(val fileId: String, val uploadId: String)

    data class RejectedTouchFile(val fileId: String, val error: UploadRejectionError)

    fun asMap(): Map<FileId, String> = created.orEmpty().associate { FileId(it.fileId) to it.uploadId }
}

/**
 * eTags of chunks, to probe or to add to an upload in order.
 */
data class Chunks(val chunks: List<String>)

data class ProbedChunks(val results: Map<String, ChunkProbe>) {
    data class ChunkProbe(val exists: Boolean)

    fun asBooleanMap(): Map<String, Boolean> = results.mapValues { it.value.exists }
}

data class CreateFile(val uploadId: String, val name: String)
