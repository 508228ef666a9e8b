/*
 * Preset sprint lengths in weeks, plus Custom for any other span. Each value gives a localized
 * label and can be derived from a start and end date pair.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.startsprint

import android.content.res.Resources
import com.atlassian.android.jira.core.R
import org.joda.time.DateTime

enum class SprintDuration(val weeks: Int) {

    OneWeek(1),
    TwoWeeks(2),
    ThreeWeeks(3),
    FourWeeks(4),
    /**
     * Custom's -1 never reaches the plurals lookup, because getDisplayString checks for Custom
     * first.
     */
    Custom(-1);

    fun getDisplayString(resources: Resources): String =
        if (this != Custom) {
            resources.getQuantityString(R.plurals.date_week, weeks, weeks)
        } else {
            resources.getString(R.string.sprint_duration_custom)
        }

    companion object {
        /**
         * Only an end exactly N weeks after the start matches, using DateTime equality. For
         * example, start Monday 09:00 and end two Mondays later at 09:00 gives TwoWeeks, but
         * ending at 10:00 gives Custom.
         */
        fun getDuration(startDate: DateTime, endDate: DateTime): SprintDuration =
            when (endDate) {
                startDate.plusWeeks(OneWeek.weeks) -> OneWeek
                startDate.plusWeeks(TwoWeeks.weeks) -> TwoWeeks
                startDate.plusWeeks(ThreeWeeks.weeks) -> ThreeWeeks
                startDate.plusWeeks(FourWeeks.weeks) -> FourWeeks
                else -> Custom
            }
    }
}
