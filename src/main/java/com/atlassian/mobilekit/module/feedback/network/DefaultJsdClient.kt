/*
 * Implements JsdClient over a Retrofit-generated JsdApi, taking the embeddable key and request
 * type from ApiConfig on every call instead of from callers.
 */
package com.atlassian.mobilekit.module.feedback.network

import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.create

internal class DefaultJsdClient(
    private val apiConfig: ApiConfig,
    retrofit: Retrofit
) : JsdClient {
    private val client: JsdApi = retrofit.create()

    override suspend fun uploadAttachment(screenshot: MultipartBody.Part): List<TemporaryAttachment> =
        client.uploadAttachment(apiConfig.projectConfig.embeddableKey, listOf(screenshot))

    /**
     * The key fills the URL path and the request type becomes the requestTypeId query parameter.
     */
    override suspend fun createFeedback(request: CreateRequest) =
        client.create(apiConfig.projectConfig.embeddableKey, apiConfig.projectConfig.requestType, request)
}
