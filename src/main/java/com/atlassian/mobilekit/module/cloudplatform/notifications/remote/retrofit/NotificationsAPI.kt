/*
 * Retrofit endpoint declarations for the notifications service. Each endpoint takes its query
 * parameters as a string map, resolves its path against the client's base URL, and returns an
 * unexecuted Call.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface NotificationsAPI {

    @GET("notifications/count/unseen")
    fun countUnseen(
        @QueryMap params: Map<String, String>
    ): Call<RetrofitResponses.NotificationUnseenInfo>

    @GET("notifications")
    fun fetchNotifications(
        @QueryMap params: Map<String, String>
    ): Call<RetrofitResponses.Notifications>

    /**
     * Call<Void> means any response body is discarded; only the outcome matters to callers.
     */
    @POST("notifications/mark")
    fun markAll(
        @QueryMap params: Map<String, String>,
        @Body body: JsonObject
    ): Call<Void>

    @POST("notifications/mark/bulk")
    fun markBulk(
        @QueryMap params: Map<String, String>,
        @Body body: JsonObject
    ): Call<Void>

    @POST("notifications/mark/seen")
    fun markSeen(
        @QueryMap params: Map<String, String>
    ): Call<Void>
}
