package com.atlassian.android.jira.core.features.reports.charts.presentation.velocity

import android.content.Context
import com.atlassian.android.jira.core.R

/**
 * Returns the substring from [i] to [j], capped at the length of the [String].
 */
private fun safeSubstring(str: String, i: Int, j: Int): String = str.substring(i, minOf(j, str.length))

/**
 * Removes characters from the end of the [String], leaving room for the
 * ellipsis character
 */
internal fun String.naiveEllipsizeEnd(maxChars: Int, ellipsizeCharsRemoved: Int = 1): String =
        if (length > maxChars) "${safeSubstring(this, 0, maxChars - ellipsizeCharsRemoved).trim()}…"
else this

internal fun Float.asHourDuration(context: Context): String {
        // The value is taken as seconds and truncated to whole hours, e.g. 5400 gives 1 hour and
        // 3599 gives 0 hours.
        val hours = (this / SECONDS_IN_HOUR).toInt()
        return context.resources.getQuantityString(R.plurals.edit_worklog_hours, hours, hours)
}

private const val SECONDS_IN_HOUR = 3600
/**
 * Fixes both the x-axis range and the number of bar entries per data set.
 */
internal const val SPRINT_COLUMNS = 7
internal const val ANIMATION_DURATION = 500
/**
 * A longer name such as "Sprint 12" becomes "Sprin…", five characters plus the ellipsis.
 */
internal const val MAX_AXIS_LABEL_CHARS = 6
private const val MAX_STORY_POINTS = 10
