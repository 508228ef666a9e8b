/*
 * Operational sendSuccessfully event with the same attributes as a failed send, minus errorType.
 */
package com.atlassian.mobilekit.module.feedback.analytics

import java.util.Locale

/**
 * The type is lowercased, and a null type is sent as "null".
 */
internal class FeedbackSentSuccess(
    type: FeedbackType?,
    contactMe: Boolean,
    uiProvidedEmail: Boolean,
    attachments: List<AttachmentType>
) : FeedbackEvent.Operational(
    actionName = "sendSuccessfully",
    actionSubject = "feedback",
    attributes = mapOf(
        "type" to type.toString().lowercase(Locale.ROOT),
        "contactMe" to contactMe,
        "uiProvidedEmail" to uiProvidedEmail,
        "attachments" to attachments
    )
)
