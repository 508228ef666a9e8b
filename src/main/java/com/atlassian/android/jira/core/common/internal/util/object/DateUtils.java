/*
 * Formats and parses dates for display and for edit requests, and turns elapsed time into relative
 * labels. The edit-request and parse helpers share the fixed yyyy-MM-dd pattern in Locale.US, so
 * their text does not vary with the device locale, while the render helpers follow the device
 * locale and time zone. Both time-since methods return a "just now" string resource under one
 * minute; one hands longer spans to Android's relative span formatter, the other buckets them into
 * minutes, hours, days or weeks.
 */
package com.atlassian.android.jira.core.common.internal.util.object;

import android.content.Context;
import android.text.TextUtils;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class DateUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static final String TAG = "DateUtils";

    /**
     * Joda's toString of instant 0, in ISO-8601 form with the offset of the default zone when the
     * class loads.
     */
    public static final String EPOCH = new DateTime(0).toString();

    private DateUtils() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    /**
     * The month is zero-based as in Calendar, so month 0 is January and month 11 formats as "12";
     * the time is midnight in the default time zone.
     */
    public static String formatDateStringForEditRequest(int year, int month, int day) {
        final GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month, day);
        final Date date = gregorianCalendar.getTime();
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    public static String formatDateTimeToRender(DateTime dateTime) {
        // Medium date style and short time style in the default locale; null gives an empty string
        // rather than null.
        return dateTime == null ? "" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(dateTime.toDate());
    }

    public static String formatDateToRender(DateTime dateTime) {
        return dateTime == null ? "" : new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(dateTime.toDate());
    }

    /**
     * Uses the medium date style fixed to Locale.US whatever the device locale; the month is
     * zero-based as in formatDateStringForEditRequest.
     */
    public static String formatDateStringForDisplay(int year, int month, int day) {
        final GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month, day);
        final Date date = gregorianCalendar.getTime();
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(date);
    }

    /**
     * Returns a Calendar set to the current time when the input is null, empty or unparseable, so
     * a caller cannot tell a failed parse from today; a parse error is only logged.
     */
    public static Calendar getDateFromString(String date) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {

            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            try {
                calendar.setTime(format.parse(date));
            } catch (ParseException e) {
                Sawyer.safe.wtf(TAG, e, "Error parsing string as date: %s", date);
            }
        }
        return calendar;
    }

    public static String getFormattedTimeSince(DateTime since, Context context) {
        StateUtils.checkNotNull(since, "DateUtils::getFormattedTimeSince() since cannot be null");
        StateUtils.checkNotNull(context, "DateUtils::getFormattedTimeSince() context cannot be null");
        long now = DateTime.now().getMillis();
        long sinceMs = since.getMillis();
        long dif = now - sinceMs;

        // A since in the future gives a negative dif and also lands here as "just now".
        if (dif < DateTimeConstants.MILLIS_PER_MINUTE) {
            return context.getString(R.string.datetime_just_now);
        } else {
            // A minimum resolution of one minute makes short spans read in minutes; the flags
            // abbreviate names and include date and year when the span is shown as a date.
            return android.text.format.DateUtils.getRelativeTimeSpanString(sinceMs,
                    now,
                    DateTimeConstants.MILLIS_PER_MINUTE,
                    android.text.format.DateUtils.FORMAT_ABBREV_ALL | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR)
                    .toString();
        }
    }

    @SuppressWarnings("deprecation")
    public static String getFormattedTimeSinceAbbreviated(Context context, DateTime now, DateTime dateTime) {
        StateUtils.checkNotNull(context, "DateUtils::getFormattedTimeSinceAbbreviated() context cannot be null");
        StateUtils.checkNotNull(now, "DateUtils::getFormattedTimeSinceAbbreviated() now cannot be null");
        StateUtils.checkNotNull(dateTime, "DateUtils::getFormattedTimeSinceAbbreviated() since cannot be null");
        // Each bucket uses truncating integer division: a delta of 119 minutes is at least an hour
        // and under a day, so it becomes 119 / 60 = 1 hour. A negative delta returns "just now".
        long delta = now.getMillis() - dateTime.getMillis();

        if (delta < DateTimeConstants.MILLIS_PER_MINUTE) {
            return context.getString(R.string.datetime_just_now);
        } else if (delta < DateTimeConstants.MILLIS_PER_HOUR) {
            return context.getString(R.string.notifications_v3_since_minutes, delta / DateTimeConstants.MILLIS_PER_MINUTE);
        } else if (delta < DateTimeConstants.MILLIS_PER_DAY) {
            return context.getString(R.string.notifications_v3_since_hours, delta / DateTimeConstants.MILLIS_PER_HOUR);
        } else if (delta < DateTimeConstants.MILLIS_PER_WEEK) {
            return context.getString(R.string.notifications_v3_since_days, delta / DateTimeConstants.MILLIS_PER_DAY);
        } else {
            return context.getString(R.string.notifications_v3_since_weeks, delta / DateTimeConstants.MILLIS_PER_WEEK);
        }
    }

    public static int hashCode(DateTime dateTime) {
        StateUtils.checkNotNull(dateTime, "DateUtils::hashCode() dateTime cannot be null");
        // Folds the 64-bit millis into an int by XOR of the high and low halves, as Long.hashCode
        // does, so equal instants hash alike whatever their zone.
        return (int) (dateTime.getMillis() ^ (dateTime.getMillis() >>> 32));
    }

    private static final long ONE_MINUTE = 60 * 1000L;
}
