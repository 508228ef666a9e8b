/*
 * Cancels the session-timeout alarm for one account, expiry time and warning interval. The
 * interval goes into the rebuilt intent, so each interval's alarm is cancelled separately.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

class CancelSessionTimeoutAlarmImpl(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionTimeoutAlarmIntent: MakeSessionTimeoutAlarmIntent,
) : CancelSessionTimeoutAlarm {

    override suspend fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval) {
        val intent = makeSessionTimeoutAlarmIntent(account, expiresAt, interval)
        // Only an existing PendingIntent with request code 0 and a filter-equal intent is looked
        // up. Null means no alarm is scheduled, and nothing is cancelled.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        ) ?: return

        alarmManager.cancel(pendingIntent)
    }
}
