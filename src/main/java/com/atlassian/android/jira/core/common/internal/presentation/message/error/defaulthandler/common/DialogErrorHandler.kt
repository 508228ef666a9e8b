/*
 * Turns every error it handles into a queued dialog message built from three string resources,
 * which subclasses can override. The caller's callback goes to the dialog's action.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common

import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

abstract class DialogErrorHandler : ErrorHandler {
    /**
     * Message and title default to 0 unless a subclass overrides them.
     */
    @get:StringRes
    open val messageResId: Int = 0
    @get:StringRes
    open val titleResId: Int = 0
    @get:StringRes
    open val actionResId: Int = R.string.error_retry

    override fun handle(e: Throwable, messageDelegate: MessageDelegate, action: () -> Unit) {
        // The throwable is not inspected, so every error queues the same dialog.
        messageDelegate.addToDisplayQueue(DialogMessage(messageResId, titleResId, actionResId, action = action))
    }

}
