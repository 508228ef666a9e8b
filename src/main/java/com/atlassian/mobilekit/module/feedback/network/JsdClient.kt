/*
 * Suspend interface for uploading a screenshot part and creating a request.
 */
package com.atlassian.mobilekit.module.feedback.network

import okhttp3.MultipartBody

internal interface JsdClient {
    suspend fun uploadAttachment(screenshot: MultipartBody.Part): List<TemporaryAttachment>

    suspend fun createFeedback(request: CreateRequest)
}
