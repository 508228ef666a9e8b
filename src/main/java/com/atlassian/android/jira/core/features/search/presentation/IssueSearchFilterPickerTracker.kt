/*
 * Reports issue search filter picker outcomes to analytics under the filter-issues screen. A
 * success is sent as a user event with a Viewed action on the filter picker subject. A failure
 * uses the same subject but goes out as an operational event, with an error type derived from the
 * throwable. Both attach the picker's type string as the filterType attribute, for example
 * "reporter".
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import javax.inject.Inject

class IssueSearchFilterPickerTracker @Inject constructor(
    private val tracker: JiraUserEventTracker,
) {

    fun trackSearchPickerFilterSuccess(pickerType: IssueSearchFilterPickerType) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.filterIssues,
            action = AnalyticAction.Viewed(
                subject = AnalyticSubject.ISSUE_SEARCH_FILTER_PICKER,
            ),
            attributes = mapOf("filterType" to pickerType.type),
        )
    }

    /**
     * The throwable is reduced to analyticErrorType() and passed in the action, so only that type
     * is sent and not the exception itself.
     */
    fun trackSearchPickerFilterFailure(pickerType: IssueSearchFilterPickerType, error: Throwable) {
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.filterIssues,
            action = AnalyticAction.Viewed(
                subject = AnalyticSubject.ISSUE_SEARCH_FILTER_PICKER,
                error = error.analyticErrorType(),
            ),
            attributes = mapOf("filterType" to pickerType.type),
        )
    }
}
