package com.atlassian.android.jira.core.features.settings.push.data

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider

class ShouldDisplayNotification(
    private val dateTimeProvider: DateTimeProvider
) {
    /**
     * The order of checks matters: an active snooze hides notifications even when DoNotDisturb is
     * disabled.
     */
    fun DoNotDisturbSettings.getShouldDisplayNotification(): Boolean {
        val now = dateTimeProvider.now()
        if (this.snoozeEndMillis > now.millis) {
            // notifications are currently snoozed
            return false
        }

        if (!this.enabled) {
            // default behaviour - display notification
            return true
        }

        // If we are here, we expect DoNotDisturb mode is turned on
        if (!days.contains(now.dayOfWeek)) {
            // notification will be displayed for selected days of week only
            return false
        }

        // Both bounds are exclusive: with start 09:00 and end 17:00, 09:00 and 17:00 both return
        // false.
        val time = now.toLocalTime()
        // notifications are displayed only strictly between start and end
        return time.compareTo(start) > 0 && end.compareTo(time) > 0
    }
}
