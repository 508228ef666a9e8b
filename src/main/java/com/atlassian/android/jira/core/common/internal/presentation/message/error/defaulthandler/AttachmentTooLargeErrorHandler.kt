/*
 * Turns an AttachmentTooLargeException into an alert dialog queued on a MessageDelegate. canHandle
 * gates handle, which casts the error and wraps it in a dialog message whose configure fills the
 * text with the exception's size limit.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import androidx.appcompat.app.AlertDialog

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import javax.inject.Inject

class AttachmentTooLargeErrorHandler @Inject constructor() : ErrorHandler {
    class AttachmentTooLargeException(val maxAllowedSize: Long) : Exception()

    class AttachmentTooLargeDialogMessage(val exception: AttachmentTooLargeException) : DialogMessage(
        R.string.attachment_too_large_error_message,
        R.string.attachment_too_large_error_title
    ) {

        override fun configure(builder: AlertDialog.Builder): AlertDialog.Builder {
            return builder.apply {
                // maxAllowedSize becomes the format argument of the message string resource.
                setMessage(context.resources.getString(message, exception.maxAllowedSize))

                /**
                 *  Dismiss the message once the dialog is dismissed
                 */
                setOnDismissListener { dismiss() }

                setTitle(title)
                // The OK button has an empty listener, so closing the dialog goes through the
                // dismiss listener above.
                setPositiveButton(android.R.string.ok) { _, _ -> }
            }
        }
    }

    override fun canHandle(e: Throwable): Boolean = e is AttachmentTooLargeException

    override fun handle(e: Throwable, messageDelegate: MessageDelegate, action: () -> Unit) {
        // The cast depends on canHandle having returned true first; any other Throwable would fail
        // here with ClassCastException.
        messageDelegate.addToDisplayQueue(AttachmentTooLargeDialogMessage(e as AttachmentTooLargeException))
    }
}
