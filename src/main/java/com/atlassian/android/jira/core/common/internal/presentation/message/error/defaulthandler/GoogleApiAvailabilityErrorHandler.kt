/*
 * Handles a Google Play services availability failure by queueing a message. When displayed, that
 * message shows Play services' own resolution dialog for the failure status. canHandle guards the
 * cast in handle, so handle relies on canHandle having returned true first. Dismissing the Play
 * services dialog also dismisses the queued message.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import android.view.View

import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider
import com.atlassian.android.jira.core.common.internal.util.android.traverseForActivity
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.google.android.gms.common.GoogleApiAvailability

internal class GoogleApiAvailabilityErrorHandler : ErrorHandler {

    override fun canHandle(e: Throwable): Boolean =
        e is GoogleApiProvider.GoogleApiNotAvailable

    override fun handle(e: Throwable, messageDelegate: MessageDelegate, action: () -> Unit) {
        messageDelegate.addToDisplayQueue(
            UpdatePlayServicesMessage(
                e as GoogleApiProvider.GoogleApiNotAvailable
            )
        )
    }

    class UpdatePlayServicesMessage(val exception: GoogleApiProvider.GoogleApiNotAvailable) : Message(
    ) {
        override fun displayMessage(targetView: View) {
            // An activity is found from the target view's context. If none is found, nothing is
            // shown and the message is not dismissed here.
            targetView.context.traverseForActivity()?.let { activity ->
                val requestId = RequestUtils.nextId()
                // getErrorDialog returns null for a status the user cannot resolve, in which case
                // no dialog is shown. A fresh request id serves as its request code.
                GoogleApiAvailability.getInstance()
                    .getErrorDialog(activity, exception.status, requestId)
                    ?.apply {
                        setOnDismissListener {
                            // Calls the base Message dismiss with false once the user closes the
                            // Play services dialog.
                            super.dismiss(false)
                        }
                        show()
                    }
            }
        }

        /**
         * This message holds no display state, so resetting it does nothing.
         */
        override fun onReset() {}
    }
}
