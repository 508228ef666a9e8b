/*
 * Schedules a single wake-up alarm at an account's session expiry, which broadcasts the intent
 * built by MakeSessionExpiredAlarmIntent. It skips expiries that have already passed and alarms
 * already pending for the same account and expiry.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.time.TimeProvider

import java.util.Date

class ScheduleSessionExpiredAlarmImpl(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionExpiredAlarmIntent: MakeSessionExpiredAlarmIntent,
    private val timeProvider: TimeProvider
) : ScheduleSessionExpiredAlarm {

    override suspend fun invoke(account: AuthAccount, expiresAt: Long) {
        val now = timeProvider.provideTime()
        // Only a strictly earlier expiry is dropped. For example, with now at 1000 an expiresAt of
        // 999 returns here, while an expiresAt equal to now is still scheduled.
        if (expiresAt < now) return

        val intent = makeSessionExpiredAlarmIntent(account, expiresAt)
        // Only schedule when no matching alarm is already pending.
        val alarmUp = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        // FLAG_NO_CREATE makes getBroadcast return null instead of creating anything. A non-null
        // result means an equal intent, with the same action, data URI and request code 0, is
        // already registered, so repeated calls leave that alarm alone.
        if (alarmUp == null) {
            Sawyer.unsafe.d(TAG, "Scheduling session expired alarm for ${account.userProfile?.email}. Expires at: ${Date(expiresAt)}")
            // RTC_WAKEUP reads expiresAt as wall-clock milliseconds and wakes the device. The
            // PendingIntent is created with the same request code and intent as the lookup, so the
            // check above finds it on the next call.
            return alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                expiresAt,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )
        }
    }

    companion object {
        private const val TAG = "ScheduleSessionExpiredAlarm"
    }
}
