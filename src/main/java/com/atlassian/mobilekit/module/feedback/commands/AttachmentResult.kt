/*
 * Outcome of an attachment upload: success carrying the TemporaryAttachment, or failure carrying
 * the thrown error.
 */
package com.atlassian.mobilekit.module.feedback.commands

import com.atlassian.mobilekit.module.feedback.network.TemporaryAttachment

internal sealed class AttachmentResult {

    data class Success(val attachment: TemporaryAttachment) : AttachmentResult()

    data class Failed(val error: Throwable) : AttachmentResult()
}
