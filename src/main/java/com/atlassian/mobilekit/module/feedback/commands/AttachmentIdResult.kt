package com.atlassian.mobilekit.module.feedback.commands

/**
 * Result of one attachment upload to the feedback collector.
 */
internal sealed class AttachmentIdResult {

    data class Success(val attachmentId: String) : AttachmentIdResult()

    data class Unauthorised(val error: Throwable) : AttachmentIdResult()

    data class FeedbackCollectorFailed(val error: Throwable) : AttachmentIdResult()
}
