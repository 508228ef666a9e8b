/*
 * Builds the broadcast Intent for a session-timeout warning alarm, addressed to
 * SessionTimeoutReceiver. It carries the account, the expiry time and one warning interval, both
 * in its extras and in its data URI.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver

class MakeSessionTimeoutAlarmIntentImpl(private val context: Context) : MakeSessionTimeoutAlarmIntent {

    override fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval): Intent {
        return Intent(context, SessionTimeoutReceiver::class.java).apply {
            // This action differs from the expired alarm's action, so the two kinds of alarm never
            // match each other even for the same account.
            action = "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"
            data = Uri.Builder().apply {
                scheme(ContentResolver.SCHEME_CONTENT)
                authority("session_timeout_alarm")
                appendQueryParameter("accountId", account.remoteId)
                appendQueryParameter("expiresAt", "$expiresAt")
                // The interval value and unit are part of the URI so that each warning interval
                // for the same account and expiry yields a distinct URI. Their PendingIntents then
                // do not match and cannot replace one another.
                appendQueryParameter("interval", "${interval.value}")
                appendQueryParameter("intervalUnit", "${interval.unit}")
            }.build()
            putExtras(SessionTimeoutReceiver.makeExtras(account = account, expiresAt = expiresAt, interval = interval))
        }
    }
}
