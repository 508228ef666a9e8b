/*
 * Provides helpers for session timeout notifications. It holds the type checks used by the
 * notification matchers, a builder for the intent that reports a cancelled notification to
 * SessionTimeoutReceiver, and a factory that rebuilds notification data from bundle extras.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

internal fun AtlassianNotificationType.isSessionTimeoutNotification(): Boolean {
    return this is SessionTimeoutNotificationType
}

internal fun AtlassianNotificationType.isSessionExpiredNotification(): Boolean {
    return this is SessionExpiredNotificationType
}

/**
 * The notification's extras are copied so the receiver gets the same account data, and
 * cancel_action records which kind was cancelled. Any type other than timeout or expired throws
 * IllegalArgumentException.
 */
fun makeSessionTimeoutNotificationCancelledIntentOrThrow(context: Context, notification: AtlassianNotification<*>): Intent {
    val intent = Intent(context, SessionTimeoutReceiver::class.java).setAction(
        "com.atlassian.mobilekit.module.authentication.sessiontimeout.TRACK_CANCEL_NOTIFICATION"
    ).putExtras(notification.extras)
    val type = notification.type
    return intent.putExtra(
        "cancel_action",
        when {
            SessionTimeoutNotification.contains(type) ->
                "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"
            SessionExpiredNotification.contains(type) ->
                "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"
            else -> throw IllegalArgumentException(
                "Unsupported notification type"
            )
        }
    )
}

/**
 * Reads the account id, environment and email through Bundle extension properties, which
 * with(SessionTimeoutReceiver) brings into scope.
 */
fun SessionTimeoutNotificationData(bundle: Bundle): SessionTimeoutNotificationData {
    return SessionTimeoutNotificationData(
        remoteAccountId = with(SessionTimeoutReceiver) { bundle.remoteAccountId },
        environment = with(SessionTimeoutReceiver) { bundle.environment },
        email = with(SessionTimeoutReceiver) { bundle.email }
    )
}
