/*
 * Turns a last-update time into dashboard text. When the time falls on another calendar day than
 * now, the text is a dd MMM YYYY date; otherwise it is just now, minutes ago or hours ago. The
 * two-argument form uses DefaultDateTimeProvider, and the other form takes any DateTimeProvider.
 */
package com.atlassian.android.jira.core.presentation.utils

import android.content.res.Resources
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.presentation.utils.datetime.DefaultDateTimeProvider
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes

private const val DATE_FORMAT_ENTRY = "dd MMM YYYY"

fun getLastUpdatedText(
    resources: Resources,
    lastUpdated: DateTime,
): String = getLastUpdatedText(resources, lastUpdated, DefaultDateTimeProvider())

fun getLastUpdatedText(
    resources: Resources,
    lastUpdated: DateTime,
    dateTimeProvider: DateTimeProvider,
): String {
    val now = dateTimeProvider.now().toDateTime()

    val isDataLoadedThisDay =
        dateTimeProvider.now().toDateTime().toString(DATE_FORMAT_ENTRY) == lastUpdated.toString(DATE_FORMAT_ENTRY)
    val minutesBetween = Minutes.minutesBetween(lastUpdated, now).minutes
    val hoursBetween = Hours.hoursBetween(lastUpdated, now).hours

    // Example: an update at 09:10 with now at 11:05 on the same day is 115 minutes, past the
    // minutes branch, so it shows hours ago with Hours truncated to 1.
    return when {
        !isDataLoadedThisDay -> lastUpdated.toString(DATE_FORMAT_ENTRY)
        minutesBetween == 0 -> resources.getString(R.string.last_updated_just_now)
        minutesBetween < 60 -> resources.getString(R.string.last_updated_minutes_ago, minutesBetween)
        minutesBetween < 60 * 24 -> resources.getString(R.string.last_updated_hours_ago, hoursBetween)
        else -> lastUpdated.toString(DATE_FORMAT_ENTRY)
    }
}
