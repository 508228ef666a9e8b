/*
 * Turns a session notification intent into input for HandleSessionTimeoutContract and launches it.
 * Email, environment and remote account id are read through extension properties scoped to
 * SessionTimeoutReceiver. The notification type picks the contract action and decides whether an
 * interval is passed along. When the launch succeeds, results come back through the launcher's own
 * registered callback. onResult is called here only when building the input or launching throws.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationHandler.Result
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationHandler.Type

internal class SessionTimeoutNotificationHandlerImpl(
    private val launcher: ActivityResultLauncher<HandleSessionTimeoutContract.Input>,
    private val onResult: (SessionTimeoutNotificationHandler.Result) -> Unit
) : SessionTimeoutNotificationHandler {

    override fun handle(intent: Intent, type: Type) {
        // Any exception thrown while reading the extras or launching is caught, so the caller gets
        // a result instead of a crash.
        runCatching {
            val email = with(SessionTimeoutReceiver) { intent.email }
            val environment = with(SessionTimeoutReceiver) { intent.environment }
            val remoteAccountId = with(SessionTimeoutReceiver) { intent.remoteAccountId }
            val data = SessionTimeoutNotificationData(
                remoteAccountId = remoteAccountId,
                environment = environment,
                email = email,
            )
            val action = when (type) {
                Type.SESSION_TIMEOUT -> HandleSessionTimeoutContract.Action.SessionTimeout
                Type.SESSION_EXPIRED -> HandleSessionTimeoutContract.Action.SessionExpired
            }
            // Only SESSION_TIMEOUT carries the interval read from the intent, and SESSION_EXPIRED
            // sends a null interval.
            val webViewTimeout = when (type) {
                Type.SESSION_TIMEOUT -> with(SessionTimeoutReceiver) { intent.interval }
                Type.SESSION_EXPIRED -> null // N/A for this case
            }
            val input = HandleSessionTimeoutContract.Input(
                data = data,
                action = action,
                interval = webViewTimeout,
                fromNotification = true
            )
            launcher.launch(input)
        }.onFailure {
            Sawyer.safe.d(TAG, "Failed to launch HandleSessionTimeoutContract", it)
            // Reporting Completed lets the caller move on even though no activity result will
            // arrive for this attempt.
            onResult(Result.Completed)
        }
    }

    companion object {
        private const val TAG = "SessionTimeoutNotificationHandlerImpl"
    }
}
