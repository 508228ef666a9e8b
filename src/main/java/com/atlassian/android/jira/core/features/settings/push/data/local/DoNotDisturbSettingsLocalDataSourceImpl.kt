/*
 * Stores Do Not Disturb settings in app preferences, one preference per field: times become
 * hour:minute strings and weekdays become string sets. Each operation is wrapped in fromCallable
 * or fromAction, so preferences are touched only on subscription, and thrown exceptions reach the
 * subscriber as errors.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings

import javax.inject.Inject
import org.joda.time.LocalTime

import rx.Completable
import rx.Single

class DoNotDisturbSettingsLocalDataSourceImpl @Inject constructor(
    private val preferences: AppPrefs
) : DoNotDisturbSettingsLocalDataSource {
    override fun getSettings(): Single<DoNotDisturbSettings> {
        return Single.fromCallable {
            val enabled = preferences.doNotDisturbEnabled().get()
            val snoozeEndMillis = preferences.doNotDisturbSnoozeEndMillis().get()
            // Parses the string written by updateSettings, e.g. "14:30" reads back as 14:30:00.
            val start = LocalTime.parse(preferences.doNotDisturbStart().get())
            val end = LocalTime.parse(preferences.doNotDisturbEnd().get())
            // The !! throws if the preference is null, and toInt throws if a stored string is not
            // an integer.
            val days = preferences.doNotDisturbDays().get()!!.map { it.toInt() }.toSet()
            DoNotDisturbSettings(enabled, snoozeEndMillis, start, end, days)
        }
    }

    override fun updateSettings(settings: DoNotDisturbSettings): Completable {
        return Completable.fromAction {
            preferences.doNotDisturbEnabled().set(settings.enabled)
            preferences.doNotDisturbSnoozeEndMillis().set(settings.snoozeEndMillis)
            preferences.doNotDisturbStart().set(settings.start.getHourAndMinutesString())
            preferences.doNotDisturbEnd().set(settings.end.getHourAndMinutesString())
            preferences
                .doNotDisturbDays()
                .set(settings.days.map { it.toString() }.toSet())
        }
    }

    override fun incSnoozeNotificationCount(): Completable {
        return Completable.fromAction {
            val current = preferences.doNotDisturbSnoozeNotificationCount()
            // Stores the current value plus one, e.g. 4 becomes 5.
            current.set(current.get() + 1)
        }
    }

    override fun getSnoozeNotificationCount(): Single<Long> {
        return Single.fromCallable { preferences.doNotDisturbSnoozeNotificationCount().get() }
    }

    /**
     * Only hour and minute are kept, so seconds are lost on a save and reload; 14:30:45 is stored
     * as "14:30".
     */
    private fun LocalTime.getHourAndMinutesString(): String {
        return "${this.hourOfDay}:${this.minuteOfHour}"
    }
}
