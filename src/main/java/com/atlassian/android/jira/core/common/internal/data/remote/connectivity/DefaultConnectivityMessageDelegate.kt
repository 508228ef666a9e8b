/*
 * Shows an indefinite offline snackbar while ConnectedToInternetLiveData reports false and removes
 * it when it reports true. The single OfflineMessage instance is reused so that removal targets
 * exactly the message that was queued. Observing never stops, and each call to
 * startMonitoringConnectivity adds another observer.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.connectivity

import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.onDismiss
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class DefaultConnectivityMessageDelegate(
    private val connectedToInternetLiveData: ConnectedToInternetLiveData,
    val messageDelegate: MessageDelegate
) : ConnectivityMessageDelegate {

    private val message = OfflineMessage()

    override fun startMonitoringConnectivity() {
        // observeForever keeps the LiveData active, so its network callback stays registered for
        // as long as this observer exists.
        connectedToInternetLiveData.observeForever {
            if (!it) messageDelegate.addToDisplayQueue(message) else messageDelegate.removeFromDisplayQueue(
                message
            )
        }
    }

    class OfflineMessage : SnackbarMessage(
        R.string.error_offline,
        Snackbar.LENGTH_INDEFINITE,
        priority = 0
    ) {
        /**
         * dismiss receives true only for DISMISS_EVENT_CONSECUTIVE, meaning another snackbar
         * replaced this one.
         */
        override fun applyOnDismiss(snackbar: Snackbar) =
            snackbar.onDismiss { _, event ->
                dismiss(event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)
            }

    }
}
