/*
 * Retrofit description of the embeddable upload and request endpoints, both of which take the
 * embeddable key as a URL path segment.
 */
package com.atlassian.mobilekit.module.feedback.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface JsdApi {
    /**
     * The response body is parsed as a list of TemporaryAttachment.
     */
    @Multipart
    @POST("api/embeddable/{embeddableKey}/upload")
    suspend fun uploadAttachment(
        @Path("embeddableKey") embeddableKey: String,
        @Part file: List<MultipartBody.Part>,
    ): List<TemporaryAttachment>

    /**
     * Sends the request type as requestTypeId in the query string and CreateRequest as the body,
     * and reads no response body.
     */
    @POST("api/embeddable/{embeddableKey}/request")
    suspend fun create(
        @Path("embeddableKey") embeddableKey: String,
        @Query("requestTypeId") requestType: String,
        @Body request: CreateRequest
    )
}
