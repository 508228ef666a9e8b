/*
 * Retrofit declaration of the image request: a GET to file/{fileId}/image, with the auth headers
 * passed as a map. A null collection, width or height is left out of the query string.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface InternalImageService {

    @Streaming
    @GET("file/{fileId}/image")
    fun get(
        @Path("fileId") fileId: FileId,
        @Query("collection") collection: CollectionName?,
        @HeaderMap authContext: Map<String, String>,
        @Query("width") width: Int?,
        @Query("height") height: Int?
    ): Call<ResponseBody>
}
