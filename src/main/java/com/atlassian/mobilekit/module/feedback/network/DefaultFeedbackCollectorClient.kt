/*
 * Implements FeedbackCollectorClient over a Retrofit-generated FeedbackCollectorApi. An upload
 * wraps its single attachment in a one-element list and sends the configured embeddable key with
 * it, while creating feedback forwards the data unchanged and without the key.
 */
package com.atlassian.mobilekit.module.feedback.network

import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import okhttp3.MultipartBody
import retrofit2.Retrofit
import retrofit2.create

internal class DefaultFeedbackCollectorClient(
    private val apiConfig: ApiConfig,
    retrofit: Retrofit
) : FeedbackCollectorClient {
    /**
     * Built once per client from the given Retrofit instance, whose base URL decides where the
     * relative paths of FeedbackCollectorApi resolve.
     */
    private val client: FeedbackCollectorApi = retrofit.create()

    override suspend fun uploadAttachment(attachment: MultipartBody.Part): List<String> =
        client.uploadAttachment(
            embeddableKey = apiConfig.projectConfig.embeddableKey,
            files = listOf(attachment)
        )

    override suspend fun createFeedback(feedbackCollectorData: FeedbackCollectorData) =
        client.create(feedbackCollectorData)
}
