/*
 * Retrofit description of the feedback collector endpoints: a multipart attachment POST that
 * returns a list of strings and a feedback POST that reads no response body.
 */
package com.atlassian.mobilekit.module.feedback.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface FeedbackCollectorApi {
    /**
     * Each element of files goes out as its own multipart part, and the key goes in the embedKey
     * query parameter.
     */
    @Multipart
    @POST("attachment")
    suspend fun uploadAttachment(
        @Query("embedKey") embeddableKey: String,
        @Part files: List<MultipartBody.Part>,
    ): List<String>

    @POST("feedback")
    suspend fun create(@Body feedbackCollectorData: FeedbackCollectorData)
}
