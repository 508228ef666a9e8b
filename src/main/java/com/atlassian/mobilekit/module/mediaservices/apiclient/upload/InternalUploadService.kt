/*
 * Retrofit declarations of the upload calls. Each is a suspend function that sends the auth
 * headers as a map and returns the payload of the data wrapper where it has one. The calls are
 * linked by ids: createUploadsWithFiles gives an upload id for each file it accepts. The chunk
 * calls and createFile take that id, and chunks are named by their eTag.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface InternalUploadService {

    @POST("upload/createWithFiles")
    suspend fun createUploadsWithFiles(
        @Body descriptors: FileDescriptors,
        @HeaderMap authContext: Map<String, String>
    ): MediaDataResponse<CreatedUploads>

    /**
     * The reply maps each eTag sent to whether the service already holds that chunk.
     */
    @POST("chunk/probe")
    suspend fun probeChunks(
        @Query("uploadId") uploadId: String,
        @Body chunks: Chunks,
        @HeaderMap authContext: Map<String, String>
    ): MediaDataResponse<ProbedChunks>

    /**
     * Has no return value; as with any Retrofit suspend call, a failing HTTP status is thrown as
     * an exception.
     */
    @PUT("chunk/{eTag}")
    suspend fun uploadChunk(
        @Path("eTag") eTag: String,
        @Query("uploadId") uploadId: String,
        @Query("partNumber") partNumber: Int,
        @Body bytes: RequestBody,
        @HeaderMap authContext: Map<String, String>
    )

    @PUT("upload/{uploadId}/chunks")
    suspend fun addChunksToUpload(
        @Path("uploadId") uploadId: String,
        @Body chunks: Chunks,
        @HeaderMap authContext: Map<String, String>
    )

    /**
     * The file id is sent as replaceFileId. A null collection or occurrenceKey is left out of the
     * query.
     */
    @POST("file/upload")
    suspend fun createFile(
        @Query("collection") collection: String?,
        @Query("occurrenceKey") occurrenceKey: String?,
        @Query("replaceFileId") fileId: String,
        @Body createFile: CreateFile,
        @HeaderMap authContext: Map<String, String>
    ): MediaDataResponse<MediaFile>
}
