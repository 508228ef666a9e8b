/*
 * Describes how to launch SessionTimeoutActivity for an account's session timeout or expiry, and
 * how to read back what it produced. The Input's Action becomes the intent action, and its data,
 * interval and notification flag become extras. On return, a created account id yields
 * AccountAdded and anything else yields Completed.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity

internal object HandleSessionTimeoutContract :
    ActivityResultContract<HandleSessionTimeoutContract.Input, HandleSessionTimeoutContract.Output>() {

    data class Input(
        val data: SessionTimeoutNotificationData,
        val action: Action,
        val interval: Interval?,
        val fromNotification: Boolean = false
    )

    sealed interface Action {

        val value: String

        data object SessionTimeout : Action {
            override val value: String =
                "com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionTimeoutContract"

            /**
             * Both actions open the same activity and differ only by intent action, so this check
             * lets the receiving side tell a timeout launch from an expiry launch.
             */
            fun contains(intent: Intent): Boolean {
                return intent.action == value
            }
        }

        data object SessionExpired : Action {
            override val value: String =
                "com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionExpiredContract"

            fun contains(intent: Intent): Boolean {
                return intent.action == value
            }
        }
    }

    sealed interface Output {
        data class AccountAdded(val localAccountId: LocalAccountId) : Output
        data object Completed : Output
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an instance already on the stack and clears the activities
     * above it, rather than stacking a second copy; setFlags replaces any flags set before.
     */
    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, SessionTimeoutActivity::class.java)
            .putExtras(SessionTimeoutActivity.makeExtras(input.data, input.interval, input.fromNotification))
            .setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            .setAction(input.action.value)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Output {
        // The result code is not checked. A null intent, or one without a created account id,
        // gives Completed.
        val accountId = intent?.let { SessionTimeoutActivity.getCreatedAccountId(it) }

        return accountId?.let {
            Output.AccountAdded(accountId)
        } ?: Output.Completed
    }
}
