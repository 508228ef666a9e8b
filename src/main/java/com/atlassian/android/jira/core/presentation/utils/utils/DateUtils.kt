/*
 * Formats Joda DateTime values for display. One form is a fixed year-month-day string in the
 * device locale. The other is a relative time span with abbreviated units, and a localized
 * just-now text for anything under a minute.
 */
package com.atlassian.android.jira.core.presentation.utils.utils

import android.content.Context
import android.text.format.DateUtils
import com.atlassian.android.jira.core.presentation.utils.R
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

fun DateTime.getDateToRender(): String {
    val sdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
    return sdf.format(this.toDate())
}

fun DateTime.getFormattedTimeSince(context: Context): String {
    val now = DateTime.now().millis
    val time = millis
    return when {
        // Any future time also takes this branch, because the difference is then negative.
        now - time < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.datetime_just_now)
        else -> DateUtils.getRelativeTimeSpanString(
            time,
            now,
            DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
        ).toString()
    }
}

private const val DATE_FORMAT = "yyyy-MM-dd"
