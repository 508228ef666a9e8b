/*
 * Wraps a Retrofit-generated upload API behind suspend calls for a chunked upload flow: creating
 * uploads for file descriptors, probing which chunk eTags the server already has, sending chunk
 * bytes, attaching chunk eTags to an upload, and creating a file from an upload. Each call builds
 * a WRITE MediaAuthContext and sends it as request headers. Only createUploads and createFile
 * return data; the rest run for their side effects on the server.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.common.api.OccurrenceKey

import java.util.Collections
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UploadService(retrofitCreator: RetrofitCreator) {
    internal val implementation = retrofitCreator.create(InternalUploadService::class.java)
    private val chunkRequestBodyMediaType = "application/octet-stream".toMediaTypeOrNull()

    suspend fun createUploads(
        fileIdsAndDescriptors: Map<FileId, FileDescriptor>,
        collection: CollectionName?
    ): CreatedUploads {
        // Every file id in the map goes into itemIds, so the headers cover all files being created
        // in one request.
        val authContext = MediaAuthContext(
            itemId = null,
            collectionName = collection,
            type = MediaAuthContext.Type.WRITE,
            itemIds = fileIdsAndDescriptors.keys.toList()
        )
        return implementation.createUploadsWithFiles(FileDescriptors(fileIdsAndDescriptors.values.toList()), authContext.toHeaders()).get()
    }

    // Probes the chunks in concurrent batches of 100 and keeps those the server does not have yet.
    suspend fun determineNonExistentChunks(
        chunks: List<Chunk>,
        uploadId: String
    ): List<Chunk> {
        // Synchronized because the launched probes may finish on different threads and append at
        // the same time.
        val probes = Collections.synchronizedList(mutableListOf<MediaDataResponse<ProbedChunks>>())
        // coroutineScope returns only after every launched probe completes; if one fails, the
        // others are cancelled and the error is rethrown.
        coroutineScope {
            val authContext = MediaAuthContext(itemId = null, collectionName = null, type = MediaAuthContext.Type.WRITE).toHeaders()
            // For example, 250 chunks give batches of 100, 100 and 50, so three probe requests
            // run.
            chunks.chunked(100).forEach { possiblyExistingChunks ->
                launch {
                    probes.add(implementation.probeChunks(uploadId, Chunks(possiblyExistingChunks.map { chunk -> chunk.eTag }), authContext))
                }
            }
        }
        val eTagExistenceMaps = probes.map { it.get().asBooleanMap() }
        // Merging by eTag makes the order in which probes finished irrelevant.
        val eTagExistenceMap = eTagExistenceMaps.fold(emptyMap<String, Boolean>()) { acc, map -> acc + map }
        // A chunk is kept when its eTag is missing from the merged map or maps to false.
        return chunks.filter { chunk -> eTagExistenceMap[chunk.eTag] != true }
    }

    suspend fun upload(chunks: Map<Chunk, Lazy<ByteArray>>) {
        val authContext = MediaAuthContext(itemId = null, collectionName = null, type = MediaAuthContext.Type.WRITE).toHeaders()
        // Chunks are sent one after another, and each Lazy is forced only when its own request
        // body is built.
        for ((chunk, bytesLazy) in chunks) {
            implementation.uploadChunk(chunk.eTag, chunk.uploadId, chunk.partNumber, bytesLazy.toRequestBody(), authContext)
        }
    }

    private fun Lazy<ByteArray>.toRequestBody(): RequestBody = RequestBody.create(chunkRequestBodyMediaType, this.value)

    suspend fun addChunksToUpload(fileId: FileId, uploadId: String, chunks: List<Chunk>) {
        val authContext = MediaAuthContext(itemId = fileId, collectionName = null, type = MediaAuthContext.Type.WRITE)
        implementation.addChunksToUpload(uploadId, Chunks(chunks.map { chunk -> chunk.eTag }), authContext.toHeaders())
    }

    suspend fun createFile(
        fileId: FileId,
        uploadId: String,
        collection: CollectionName?,
        occurrenceKey: OccurrenceKey?,
        name: String
    ): FileId {
        val authContext = MediaAuthContext(
            itemId = fileId,
            collectionName = collection,
            type = MediaAuthContext.Type.WRITE
        )
        // The null collection and occurrence key are passed as null values, and the returned id
        // string is wrapped in a FileId.
        return implementation.createFile(collection?.value, occurrenceKey?.value, fileId.value, CreateFile(uploadId, name), authContext.toHeaders()).get().id.let { FileId(it) }
    }
}
