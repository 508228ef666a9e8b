/*
 * Builds the individual fields of the JSD create request from ApiConfig, the form data and the
 * attachment upload results. The type, contact-consent and additional-context field ids, and their
 * option value ids, come from ApiConfig. Email, summary, description, attachment and components
 * use fixed ids. attachmentField returns null so the caller can leave it out, and every other
 * builder always returns a field.
 */
@file:JvmName("SendFeedbackToJsdCommandKt")

package com.atlassian.mobilekit.module.feedback.commands

import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.feedback.CustomerInformation
import com.atlassian.mobilekit.module.feedback.JiraIssueType
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import com.atlassian.mobilekit.module.feedback.model.CreateIssueRequest
import com.atlassian.mobilekit.module.feedback.network.RequestField
import com.google.gson.Gson

fun JiraIssueType.toFeedbackTypeField(apiConfig: ApiConfig): RequestField {
    val feedbackTypeConfig = apiConfig.feedbackTypeConfig
    val fieldId = feedbackTypeConfig.fieldId
    // BUG and IMPROVEMENT map to their own value ids. Any other issue type falls through to the
    // question value id.
    val fieldValue = when (this) {
        JiraIssueType.BUG -> feedbackTypeConfig.bugTypeValueId
        JiraIssueType.IMPROVEMENT -> feedbackTypeConfig.improvementTypeValueId
        else -> feedbackTypeConfig.questionTypeValueId
    }
    return RequestField(fieldId, FeedbackTypeValue(fieldValue))
}

internal fun attachmentField(attachmentResults: List<AttachmentResult>): RequestField? {
    // Only successful uploads contribute their temporary ids. For example, three attachments with
    // one failure give two ids, and no successes give null, so the field is omitted.
    val attachmentIds = attachmentResults.filterIsInstance<AttachmentResult.Success>()
        .map { it.attachment.temporaryAttachmentId }

    return if (attachmentIds.isNotEmpty()) {
        RequestField("attachment", attachmentIds)
    } else {
        null
    }
}

fun canBeContactedField(canBeContacted: Boolean, apiConfig: ApiConfig): RequestField {
    val canBeContactedConfig = apiConfig.canBeContactedConfig
    val fieldId = canBeContactedConfig.fieldId
    // The chosen option id is sent as a list holding a single ValueId.
    val fieldValue = if (canBeContacted) canBeContactedConfig.yesValueId else canBeContactedConfig.noValueId
    return RequestField(fieldId, listOf(ValueId(fieldValue)))
}

fun componentsField(components: List<String>): RequestField {
    // An empty component list still produces a field, with an empty list as its value.
    val values = components.map { ValueId(it) }
    return RequestField("components", values)
}

internal fun customerEmail(createRequest: CreateIssueRequest, customerInformation: CustomerInformation): String {
    // Without consent to contact, the account email is not sent and a fixed address is used
    // instead.
    return if (createRequest.consentToContact) {
        customerInformation.email
    } else {
        "do-not-reply@feedback.example"
    }
}

fun additionalContextField(
    createRequest: CreateIssueRequest,
    customerInformation: CustomerInformation,
    attachmentSummary: String,
    apiConfig: ApiConfig,
    customFieldsData: Map<String, Any?>,
    gson: Gson
): RequestField {
    // The identifiers may be null, in which case the anonymousId and deviceId lines read "null".
    val analyticsIdentifiers = AtlassianTrackingFactory.getIdentifiers()

    return RequestField(
        apiConfig.additionalContextConfig.fieldId,
        """
            feedback-group-id: ${customerInformation.feedbackGroupId}
            platform: android
            accountId: ${customerInformation.accountId}
            instance: ${customerInformation.instanceUrl}
            darkMode: ${customerInformation.darkMode}
            appName: ${createRequest.appName}
            appId: ${createRequest.appId}
            appVersion: ${createRequest.appVersion}
            systemVersion: ${createRequest.systemVersion}
            systemName: ${createRequest.systemName}
            deviceName: ${createRequest.deviceName}
            model: ${createRequest.model}
            language: ${createRequest.language}
            attachment: $attachmentSummary
            customFields: ${gson.toJson(customFieldsData)}
            anonymousId: ${analyticsIdentifiers?.anonymousId}
            deviceId: ${analyticsIdentifiers?.deviceId}
        """.trimIndent()
    )
}

internal fun List<AttachmentResult>.createAttachmentSummary(): String {
    // Empty input takes precedence, then failures. Only the first failure's message is shown: for
    // [ok, failed("timeout"), failed("x")] the result is "Failed to upload: [message: timeout]". A
    // null message prints as "null".
    val firstFailed = filterIsInstance<AttachmentResult.Failed>().firstOrNull()
    return when {
        isEmpty() -> "No attachment"
        firstFailed != null -> "Failed to upload: [message: ${firstFailed.error.message}]"
        else -> "Uploaded"
    }
}
