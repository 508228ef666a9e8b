package com.atlassian.jira.feature.issue.filter

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * Groups the issues of a date-ordered filter into time sections.
 */
class IssuesListHelper @Inject constructor() {

    /**
     * The section of the issue by the date its filter orders by (created, updated or last viewed):
     * today (a later date counts as today), yesterday, this week, this month, else its month, with
     * the year when it is not this year's. Null when the issue has no such date.
     */
    fun getTimeSectionString(issue: Issue, today: LocalDate, filter: Filter): FilterHeader? {
        val dateField = when (filter.type) {
            Filter.Type.CREATED_RECENTLY, Filter.Type.ALL, Filter.Type.REPORTED -> IssueFieldId.CREATED
            Filter.Type.UPDATED_RECENTLY, Filter.Type.RESOLVED_RECENTLY, Filter.Type.DONE -> IssueFieldId.UPDATED
            Filter.Type.VIEWED -> IssueFieldId.LAST_VIEWED
            else -> error("Filter not supported")
        }
        val issueDate = issue.getNullableFieldContent(dateField, DateTime::class.java)?.toLocalDate() ?: return null

        return when {
            today.compareTo(issueDate) == 0 || issueDate.isAfter(today) -> FilterHeader.ResId(R.string.filter_header_today)
            today.minusDays(1).compareTo(issueDate) == 0 -> FilterHeader.ResId(R.string.filter_header_yesterday)
            // Both dates moved to the Tuesday of their week: equal means the same week.
            today.withDayOfWeek(DateTimeConstants.TUESDAY)
                .compareTo(issueDate.withDayOfWeek(DateTimeConstants.TUESDAY)) == 0 -> FilterHeader.ResId(R.string.filter_header_week)
            today.year == issueDate.year && today.monthOfYear == issueDate.monthOfYear -> FilterHeader.ResId(R.string.filter_header_month)
            today.year == issueDate.year -> FilterHeader.Date(issueDate.toString("MMMM"))
            else -> FilterHeader.Date(issueDate.toString("MMMM YYYY"))
        }
    }
}
