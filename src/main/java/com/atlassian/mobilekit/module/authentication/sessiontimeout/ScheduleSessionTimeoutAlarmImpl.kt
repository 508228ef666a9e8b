/*
 * Schedules a wake-up alarm that fires a set interval before an account's session expires. It
 * computes the trigger time, skips any time that is not in the future, and asks the injected
 * factory for the broadcast intent. It then probes for an existing matching PendingIntent and
 * registers a new one with AlarmManager only when none is found.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.time.TimeProvider
import java.util.Date

/**
 * Schedules user session timeout alarms.
 *
 * Each alarm fires [Interval] before the session expires, unless that moment has already
 * passed or an alarm for the same intent is already scheduled.
 */
class ScheduleSessionTimeoutAlarmImpl(
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val makeSessionTimeoutAlarmIntent: MakeSessionTimeoutAlarmIntent,
    private val timeProvider: TimeProvider
) : ScheduleSessionTimeoutAlarm {

    override suspend operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval) {
        // Interval is subtracted from the expiry in milliseconds. For example, expiresAt
        // 10_000_000 and a five-minute interval (300_000 ms) give a trigger of 9_700_000.
        val trigger = expiresAt - interval.inWholeMilliseconds

        // A trigger equal to or earlier than the current time schedules nothing. With the trigger
        // above and a current time of 9_800_000, the method returns here.
        if (trigger <= timeProvider.provideTime()) {
            return
        }

        val intent: Intent = makeSessionTimeoutAlarmIntent(account, expiresAt, interval)

        // FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when
        // none matches. Matching uses request code 0 and Intent.filterEquals, which ignores
        // extras, so intents differing only in extras count as the same alarm.
        val isAlarmScheduled = PendingIntent.getBroadcast( context, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) != null

        if (!isAlarmScheduled) {
            val expiresAtReadable = Date(expiresAt)
            val triggerReadable = Date(trigger)

            Sawyer.unsafe.d(TAG, "Scheduling session timeout alarm for ${account.userProfile?.email}. Expires at: $expiresAtReadable, trigger at: $triggerReadable")
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // RTC_WAKEUP takes a wall-clock time and wakes the device. AlarmManager.set may
            // deliver the alarm later than the trigger rather than exactly on it.
            alarmManager.set(AlarmManager.RTC_WAKEUP, trigger, pendingIntent)
        }
    }

    companion object {
        private const val TAG = "ScheduleSessionTimeoutAlarm"
    }
}
