/*
 * Cancels the session-expired broadcast alarm for an account. It rebuilds the alarm intent and
 * cancels only if a matching PendingIntent already exists.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

class CancelSessionExpiredAlarmImpl(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionExpiredAlarmIntent: MakeSessionExpiredAlarmIntent,
) : CancelSessionExpiredAlarm {

    override suspend fun invoke(account: AuthAccount, expiresAt: Long) {
        val intent = makeSessionExpiredAlarmIntent(account, expiresAt)
        // FLAG_NO_CREATE gives null when no matching PendingIntent exists, so this returns without
        // cancelling. A match needs request code 0 and an intent equal under Intent.filterEquals,
        // where extras are ignored.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        ) ?: return

        alarmManager.cancel(pendingIntent)
    }
}
