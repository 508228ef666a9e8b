/*
 * Retrofit endpoints that download either a file's original binary or one named artifact of it,
 * optionally limited to a collection. Both stream the body instead of buffering it, and both send
 * the auth context map as request headers. A null collection leaves the query parameter out. Only
 * the original download carries a progress listener, passed in a header.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressListener
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface InternalBinaryService {

    @Streaming
    @GET("file/{fileId}/binary")
    fun getOriginal(
        @Path("fileId") fileId: FileId,
        @Query("collection") collection: CollectionName?,
        @HeaderMap authContext: Map<String, String>,
        @Header(ProgressSupport.HEADER) progressListener: ProgressListener
    ): Call<ResponseBody>

    @Streaming
    @GET("file/{fileId}/artifact/{artifactName}/binary")
    fun getArtifact(
        @Path("fileId") fileId: FileId,
        @Path("artifactName") artifactName: String,
        @Query("collection") collection: CollectionName?,
        @HeaderMap authContext: Map<String, String>
    ): Call<ResponseBody>
}
