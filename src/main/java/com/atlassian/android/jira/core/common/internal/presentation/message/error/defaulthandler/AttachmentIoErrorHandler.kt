/*
 * Shows a titled dialog when an attachment upload fails. Only AttachmentUploadFailedException is
 * claimed, and both the message and title resources are handed to the DialogErrorHandler base.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.AttachmentUploadFailedException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.DialogErrorHandler

internal class AttachmentIoErrorHandler : DialogErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is AttachmentUploadFailedException
    override val messageResId: Int = R.string.attachment_io_error_message
    override val titleResId: Int = R.string.attachment_io_error_title
}
