/*
 * Holds an attachment id and an optional file name that is private.
 */
package com.atlassian.mobilekit.module.feedback.network

internal data class TemporaryAttachment(
    var temporaryAttachmentId: String,
    private var fileName: String?
)
