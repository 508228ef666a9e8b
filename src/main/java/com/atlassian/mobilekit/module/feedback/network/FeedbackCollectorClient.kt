/*
 * Suspend interface for uploading one attachment and submitting collected feedback data.
 */
package com.atlassian.mobilekit.module.feedback.network

import okhttp3.MultipartBody

internal interface FeedbackCollectorClient {
    suspend fun uploadAttachment(attachment: MultipartBody.Part): List<String>

    suspend fun createFeedback(feedbackCollectorData: FeedbackCollectorData)
}
