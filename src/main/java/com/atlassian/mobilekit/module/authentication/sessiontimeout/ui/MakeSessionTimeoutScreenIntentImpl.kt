/*
 * Builds the Intent that opens SessionTimeoutActivity for a session-timeout notice about one
 * account. The account's remote id, auth environment and email go into a
 * SessionTimeoutNotificationData, which is packed with the interval into extras by
 * SessionTimeoutActivity.makeExtras, with fromSystemUi set to false.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionTimeoutContract.Action
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationData

class MakeSessionTimeoutScreenIntentImpl(
    val context: Context,
) : MakeSessionTimeoutScreenIntent {

    override fun invoke(
        account: AuthAccount,
        interval: Interval,
    ): Intent = Intent(context, SessionTimeoutActivity::class.java).apply {
        // FLAG_ACTIVITY_NEW_TASK lets this Intent be started from a Context that is not an
        // Activity, such as the application context held here.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        action = Action.SessionTimeout.value
        // An account with no profile email or no auth environment throws IllegalArgumentException
        // out of invoke, so callers get no Intent for such accounts.
        val email = account.userProfile?.email ?: throw IllegalArgumentException("User profile email cannot be null")
        val authEnvironment = account.authEnvironment ?: throw IllegalArgumentException("Auth environment cannot be null")
        putExtras(
            SessionTimeoutActivity.makeExtras(
                SessionTimeoutNotificationData(
                    account.remoteId.toRemoteAccountId(),
                    authEnvironment,
                    email,
                ),
                interval,
                fromSystemUi = false,
            ),
        )
    }
}
