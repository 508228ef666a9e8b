/*
 * Turns every error it handles into a queued snackbar message whose text each subclass must
 * supply. The caller's callback becomes the snackbar's action.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common

import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

abstract class SnackbarErrorHandler : ErrorHandler {
    /**
     * Abstract, so every concrete subclass has to name a message.
     */
    @get:StringRes
    abstract val messageResId: Int
    @get:StringRes
    open val actionResId: Int = R.string.error_retry

    override fun handle(e: Throwable, messageDelegate: MessageDelegate, action: () -> Unit) {
        // The throwable is ignored, and each call queues one snackbar.
        messageDelegate.addToDisplayQueue(
            SnackbarMessage(messageResId, actionNameId = actionResId, action = action)
        )
    }

}
