/*
 * Declares the Retrofit endpoints of the engagement targeting service. One GET lists in-product
 * messages for a cloud id. Two POSTs mark a single message as started or stopped. Every call sends
 * and accepts JSON and passes product and schema as query parameters.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * [Retrofit] interface for Engagement Platform services
 */
internal interface EngagementPlatformAPI {

    /**
     * Retrofit fills {cloudId} from the path argument, appends product, platform and schema to the
     * query, and decodes the JSON array into message DTOs.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/engage-targeting/api/v2/user/{cloudId}/in-product-messages")
    fun fetchMessages(
        @Path("cloudId") cloudId: String,
        @Query("product") product: String,
        @Query("platform") platform: String,
        @Query("schema") schema: Int
    ): Call<List<RetrofitResponse.RestEngagementMessage>>

    /**
     * Call<Void> means the response body is ignored, so callers act only on the status code.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/engage-targeting/api/v2/user/{cloudId}/messages/{messageId}/start")
    fun startMessage(
        @Path("cloudId") cloudId: String,
        @Path("messageId") messageId: String,
        @Query("product") product: String,
        @Query("schema") schema: Int
    ): Call<Void>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/engage-targeting/api/v2/user/{cloudId}/messages/{messageId}/stop")
    fun stopMessage(
        @Path("cloudId") cloudId: String,
        @Path("messageId") messageId: String,
        @Query("product") product: String,
        @Query("schema") schema: Int
    ): Call<Void>
}
