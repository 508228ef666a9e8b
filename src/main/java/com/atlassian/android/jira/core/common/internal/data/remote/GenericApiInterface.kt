package com.atlassian.android.jira.core.common.internal.data.remote

import com.google.gson.JsonElement
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Interface for making generic API calls that return JsonElements
 */
interface GenericApiInterface {

    /**
     * Makes a GET request to the specified URL and returns the JSON response
     */
    @GET
    suspend fun getData(@Url url: String): JsonElement

    /**
     * Makes a GET request to the specified URL and returns raw HTML response
     */
    @GET
    @Headers("Accept:text/html,application/xhtml+xml")
    suspend fun getHtml(@Url url: String): ResponseBody

    /**
     * Makes a POST request to the specified URL with the given body and returns the JSON response
     */
    @POST
    suspend fun postData(
        @Url url: String,
        @Body requestBody: Map<String, @JvmSuppressWildcards Any> // Support POJOs
    ): JsonElement
}
