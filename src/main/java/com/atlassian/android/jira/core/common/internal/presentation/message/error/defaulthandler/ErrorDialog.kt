package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage

/**
 * Common dialogs that are displayed for the generic errors.
 */
sealed class ErrorDialog {

    /**
     * A dialog with a message that is an actual error message.
     */
    class ExpectedErrorDialogMessage(
        @StringRes
        messageResId: Int,
        @StringRes
        titleResId: Int,
        private val messageBody: CharSequence
    ) : DialogMessage(
        message = messageResId,
        title = titleResId
    ) {
        /**
         * Shows the supplied messageBody rather than the text of messageResId.
         */
        override fun configure(builder: AlertDialog.Builder): AlertDialog.Builder =
            builder.apply {
                setMessage(messageBody)
                // Zero means no title resource, so no title is set.
                if (title != 0) setTitle(title)
                // With no action, only a close button is shown. With an action, its button runs
                // the action and a cancel button just dismisses.
                if (actionNameId == 0) {
                    setPositiveButton(R.string.error_close, null)
                } else {
                    setPositiveButton(actionNameId) { _, _ -> action.invoke() }
                    setNegativeButton(R.string.error_cancel, null)
                }
            }
    }

    /**
     * Indicates that the error was not expected and there is no related message to show.
     */
    class UnexpectedErrorDialogMessage(
        messageResId: Int,
        titleResId: Int
    ) : DialogMessage(messageResId, titleResId)
}
