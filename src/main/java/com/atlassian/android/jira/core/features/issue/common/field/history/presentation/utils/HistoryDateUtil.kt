/*
 * Formats a history timestamp as an abbreviated date and time, adding the year only when the
 * timestamp falls outside the current year.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils

import android.content.Context
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

object HistoryDateUtil {

    fun getFormattedDate(context: Context, startedDate: DateTime): String {

        return DateUtils.formatDateTime(
            context,
            startedDate,
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                    or (if (startedDate.year == DateTime.now().year) 0 else DateUtils.FORMAT_SHOW_YEAR)
        )
    }
}
