/*
 * Operational sendFailed event that records the feedback type, the contact choices, the attachment
 * types and an error type string.
 */
package com.atlassian.mobilekit.module.feedback.analytics

import java.util.Locale

internal class FeedbackSentFailed(
    type: FeedbackType?,
    contactMe: Boolean,
    uiProvidedEmail: Boolean,
    attachments: List<AttachmentType>,
    errorType: String,
) : FeedbackEvent.Operational(
    "sendFailed",
    "feedback",
    mapOf(
        "type" to type.toString().lowercase(Locale.ROOT),
        "contactMe" to contactMe,
        "uiProvidedEmail" to uiProvidedEmail,
        "attachments" to attachments,
        "errorType" to errorType
    )
)
