/*
 * Builds the broadcast Intent that an alarm delivers to SessionTimeoutReceiver once an account's
 * session has expired. ScheduleSessionExpiredAlarmImpl uses it both to look up and to register the
 * matching PendingIntent.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver

class MakeSessionExpiredAlarmIntentImpl(private val context: Context) : MakeSessionExpiredAlarmIntent {

    override suspend fun invoke(account: AuthAccount, expiresAt: Long): Intent {
        return Intent(context, SessionTimeoutReceiver::class.java).apply {
            action = "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"
            data = Uri.Builder().apply {
                scheme(ContentResolver.SCHEME_CONTENT)
                authority("session_timeout_alarm")
                appendQueryParameter("accountId", account.remoteId)
                appendQueryParameter("expiresAt", "$expiresAt")
            }.build()
            // The interval is null here, unlike in the timeout alarm intent, because the expiry
            // alarm carries no interval.
            putExtras(SessionTimeoutReceiver.makeExtras(account = account, expiresAt = expiresAt, interval = null))
        }
    }
}
