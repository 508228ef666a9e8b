/*
 * Formats the Do Not Disturb snooze end as relative text, measured against the injected provider's
 * current time at minute resolution. The formatter is a member extension, so callers must bring an
 * instance into scope, e.g. with(relativeSnoozeTime).
 */
package com.atlassian.android.jira.core.features.settings.push.data

import android.text.format.DateUtils

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import javax.inject.Inject

class RelativeSnoozeTime @Inject constructor(
    private val dateTimeProvider: DateTimeProvider
) {
    fun DoNotDisturbSettings.getRelativeSnoozeTime(): CharSequence {
        return DateUtils.getRelativeTimeSpanString(
            this.snoozeEndMillis,
            dateTimeProvider.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME
        )
    }
}
