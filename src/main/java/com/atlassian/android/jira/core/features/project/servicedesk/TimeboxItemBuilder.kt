/*
 * Groups issues under time-bucket headers derived from each issue's updated date relative to a
 * given day. buildModels wraps each issue, buckets it with toTimeBox, and flattens the buckets
 * into a header-then-issues list. The grouping map is a LinkedHashMap, so bucket order follows the
 * first appearance of each bucket in the input list, not chronology.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.content.res.Resources
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

internal class TimeboxItemBuilder(private val resources: Resources) {

    fun List<Issue>.buildModels(now: LocalDate): List<JsdItemModel> {
        val issuesByTimeBox = asSequence()
            .map(::JsdIssue)
            .groupByTo(LinkedHashMap<String?, MutableList<JsdIssue>>()) { it.issue.toTimeBox(now) }

        // Issues without an updated date go last, without a header
        val undatedIssues = issuesByTimeBox.remove(null).orEmpty()

        return issuesByTimeBox.entries.flatMap { (timeBox, issues) ->
            val header = requireNotNull(timeBox)
            listOf<JsdItemModel>(JsdHeader(header)) + issues
        } + undatedIssues
    }

    private fun Issue.toTimeBox(
        now: LocalDate
    ): String? {
        val updated = getNullableFieldContent(IssueFieldId.UPDATED, DateTime::class.java)
        val updatedDate = updated?.toLocalDate() ?: return null

        return when {
            // Dates later than now also count as today.
            now.compareTo(updatedDate) == 0 || updatedDate.isAfter(now) -> {
                getString(R.string.filter_header_today)
            }
            now.minusDays(1).compareTo(updatedDate) == 0 -> {
                getString(R.string.filter_header_yesterday)
            }
            // Moving both dates to the Tuesday of their Monday-to-Sunday week compares weeks. With
            // now a Friday, an issue updated the Monday before maps to the same Tuesday and gets
            // the week header. One from the previous Sunday maps a week earlier and falls through
            // to the month checks.
            now.withDayOfWeek(DateTimeConstants.TUESDAY)
                .compareTo(updatedDate.withDayOfWeek(DateTimeConstants.TUESDAY)) == 0 -> {
                getString(R.string.filter_header_week)
            }
            // Reached only for dates before the current week, so this covers earlier days of the
            // current month.
            now.year == updatedDate.year && now.monthOfYear == updatedDate.monthOfYear -> {
                getString(R.string.filter_header_month)
            }
            // Earlier months of this year are labelled by month name alone, while older years get
            // month and year.
            now.year == updatedDate.year -> {
                updatedDate.toString(LOCAL_MONTH)
            }
            else -> {
                updatedDate.toString(LONG_MONTH)
            }
        }
    }

    private fun getString(resId: Int): String = resources.getString(resId)

    companion object {
        private const val LONG_MONTH = "MMMM YYYY"
        private const val LOCAL_MONTH = "MMMM"
    }
}
