package com.atlassian.android.jira.core.common.internal.util.`object`

import android.content.Context
import android.text.format.DateUtils
import com.atlassian.android.jira.core.base.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Locale

const val DATE_FORMAT = "yyyy-MM-dd"

/**
 * Full date time format with GMT offset
 */
const val OPS_DATE_TIME_FORMAT = "MMM d, yyyy hh:mm a ('GMT'xxx)"

val DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern(DATE_FORMAT)

/**
 * Returns string representation of DateTime object with a medium date and a short time.
 * ex: month day year hour:minute
 */
fun DateTime.getDateTimeToRender(): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(this.toDate())

/**
 *
 * Returns string representation of Date object
 * May look like this  in an en_US locale device.
 * Ex: <month> <day> <year>
 * March 4, 2011
 */
fun DateTime.getDateToRenderPretty(): String {
    val defaultZone = DateTimeZone.getDefault()
    val dateTime = if (zone != defaultZone) withZone(defaultZone) else this
    return DateFormat.getDateInstance(DateFormat.LONG).format(dateTime.toDate())
}

fun DateTime.getDateTimeToRenderPretty(): String {
    val defaultZone = DateTimeZone.getDefault()
    val dateTime = if (zone != defaultZone) withZone(defaultZone) else this
    return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT)
        .format(dateTime.toDate())
}

/**
 * SimpleDateFormat uses the device's default zone, not this DateTime's zone. A time late in the
 * day in one zone can therefore show the next day's date.
 */
fun DateTime.getDateToRender(): String {
    return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(this.toDate())
}

/**
 * Returns a readable representation of the instant in the given zone, including the GMT offset.
 *
 * @param locale defaulting to Locale.getDefault()
 * @param zoneId defaulting to ZoneId.systemDefault()
 * @return formatted time e.g. "Jun 20, 1995 03:52 AM (GMT-07:00)"
 */
fun Instant.renderedForAlerts(
    locale: Locale = Locale.getDefault(),
    zoneId: ZoneId = ZoneId.systemDefault()
): String {
    // The zone must be set because an Instant has no date fields of its own to format.
    return java.time.format.DateTimeFormatter
        .ofPattern(OPS_DATE_TIME_FORMAT, locale)
        .withZone(zoneId)
        .format(this)
}

/**
 * Formats the time elapsed since this time (assumably in the past) until now,
 * as "just now" under a minute, otherwise as an abbreviated relative time span.
 */
fun DateTime.getFormattedTimeSince(context: Context): String {
    val now = DateTime.now().millis
    val then = millis
    val diff = now - then

    // A time in the future also gives a negative diff, so it shows as "just now".
    return if (diff < DateUtils.MINUTE_IN_MILLIS) {
        context.getString(R.string.datetime_just_now)
    } else {
        DateUtils.getRelativeTimeSpanString(
            then,
            now,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        ).toString()
    }
}

fun DateTime.getFormattedTimeSinceAbbreviated(now: DateTime, context: Context): String {
    // Each unit is cut down by integer division, e.g. 119 minutes shows as 1 hour and 13 days as 1
    // week. A negative diff falls into "just now".
    val diffMillis = now.millis - this.millis

    return when {
        diffMillis < DateUtils.MINUTE_IN_MILLIS ->
            // Less than a minute: just now
            context.getString(R.string.datetime_just_now)

        diffMillis < DateUtils.HOUR_IN_MILLIS ->
            // Less than an hour: in minutes
            context.getString(
                R.string.notifications_v3_since_minutes,
                diffMillis / DateUtils.MINUTE_IN_MILLIS
            )

        diffMillis < DateUtils.DAY_IN_MILLIS ->
            // Less than a day: in hours
            context.getString(
                R.string.notifications_v3_since_hours,
                diffMillis / DateUtils.HOUR_IN_MILLIS
            )

        diffMillis < DateUtils.WEEK_IN_MILLIS ->
            // Less than a week: in days
            context.getString(
                R.string.notifications_v3_since_days,
                diffMillis / DateUtils.DAY_IN_MILLIS
            )

        else ->
            // A week or older: in weeks
            context.getString(
                R.string.notifications_v3_since_weeks,
                diffMillis / DateUtils.WEEK_IN_MILLIS
            )
    }
}

/**
 * Parse a date string without provided timezones, ex: "2016-01-01"
 */
fun parseLocalDate(date: String): DateTime {
    val localDate: LocalDate = DATE_FORMATTER.parseLocalDate(date)
    // Returns the first moment of that day in the default zone. Joda throws
    // IllegalArgumentException if the input doesn't match "yyyy-MM-dd".
    return localDate.toDateTimeAtStartOfDay()
}
