/*
 * Helpers that turn a feedback request into its transport form, Gson JSON then Base64, and that
 * derive the attachment field and summary text from upload results.
 */
package com.atlassian.mobilekit.module.feedback.commands

import android.util.Base64
import com.atlassian.mobilekit.module.feedback.CustomerInformation
import com.atlassian.mobilekit.module.feedback.model.CreateIssueRequest
import com.atlassian.mobilekit.module.feedback.network.FeedbackRequest
import com.atlassian.mobilekit.module.feedback.network.RequestField
import com.google.gson.Gson

internal fun FeedbackRequest.toJson(gson: Gson): String = gson.toJson(this)

internal fun String.toBase64(): String {
    // Kotlin's toByteArray encodes as UTF-8, and the flags give one unwrapped line using '-' and
    // '_' with no '=' padding.
    return Base64.encodeToString(
        this.toByteArray(),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    )
}

internal fun attachmentField(attachmentResults: List<AttachmentIdResult>): RequestField? {

    val ids = attachmentResults.filterIsInstance<AttachmentIdResult.Success>().map { it.attachmentId }

    return if (ids.isNotEmpty()) {
        RequestField(
            key = "attachment",
            value = ids
        )
    } else {
        null
    }
}

internal fun List<AttachmentIdResult>.createAttachmentSummary(): String {
    // A non-empty list yields "Uploaded" even when it holds only a failed result.
    return if (isEmpty()) {
        "No attachment"
    } else {
        "Uploaded"
    }
}
