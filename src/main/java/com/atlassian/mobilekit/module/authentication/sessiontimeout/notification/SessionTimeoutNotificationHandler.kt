/*
 * Declares how a notification intent for a timed-out or expired session is handled, with a result
 * that is either a newly created local account or plain completion.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

interface SessionTimeoutNotificationHandler {
    enum class Type { SESSION_TIMEOUT, SESSION_EXPIRED }

    sealed interface Result {
        data class AccountCreated(val localAccountId: LocalAccountId) : Result
        data object Completed : Result
    }

    fun handle(intent: Intent, type: Type)
}
