package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

/**
 * Each subject is shared by its success and failed events, so both report under the same name.
 */
private val fetchCommentsSubject = AnalyticSubject("comments")
private val sortOrderSubject = AnalyticSubject("sortOrder")
private val fetchHistorySubject = AnalyticSubject("history")
private val fetchAllActivitySubject = AnalyticSubject("allActivity")

internal fun JiraUserEventTracker.trackFetchComments() {
    trackEvent(screenName = AnalyticsScreenTypes.viewIssue, actionSubject = AnalyticAction.Viewed(fetchCommentsSubject))
}

/**
 * Failures go to the operational stream rather than the user stream, and carry the error type
 * taken from the throwable.
 */
internal fun JiraUserEventTracker.trackFetchCommentsFailed(error: Throwable) {
    trackOperationalEvent(
        screenName = AnalyticsScreenTypes.viewIssue,
        actionSubject = AnalyticAction.Viewed(
            subject = fetchCommentsSubject,
            errorType = error.analyticErrorType()
        )
    )
}

internal fun JiraUserEventTracker.trackSortOrder() {
    trackEvent(screenName = AnalyticsScreenTypes.viewIssue, actionSubject = AnalyticAction.Viewed(sortOrderSubject))
}

internal fun JiraUserEventTracker.trackSortOrderFailed(error: Throwable) {
    trackOperationalEvent(
        screenName = AnalyticsScreenTypes.viewIssue,
        actionSubject = AnalyticAction.Viewed(
            subject = sortOrderSubject,
            errorType = error.analyticErrorType()
        )
    )
}

/**
 * The worklog subject is built on each call. Its name must stay identical to the one in
 * trackFetchWorklogFailed, or the two events stop pairing up.
 */
internal fun JiraUserEventTracker.trackFetchWorklog() {
    trackEvent(screenName = AnalyticsScreenTypes.viewIssue, actionSubject = AnalyticAction.Viewed(AnalyticSubject("worklog")))
}

internal fun JiraUserEventTracker.trackFetchWorklogFailed(error: Throwable) {
    trackOperationalEvent(
        screenName = AnalyticsScreenTypes.viewIssue,
        actionSubject = AnalyticAction.Viewed(
            subject = AnalyticSubject("worklog"),
            errorType = error.analyticErrorType()
        )
    )
}

internal fun JiraUserEventTracker.trackFetchHistory() {
    trackEvent(screenName = AnalyticsScreenTypes.viewIssue, actionSubject = AnalyticAction.Viewed(fetchHistorySubject))
}

internal fun JiraUserEventTracker.trackFetchHistoryFailed(error: Throwable) {
    trackOperationalEvent(
        screenName = AnalyticsScreenTypes.viewIssue,
        actionSubject = AnalyticAction.Viewed(
            subject = fetchHistorySubject,
            errorType = error.analyticErrorType()
        )
    )
}

internal fun JiraUserEventTracker.trackFetchAllActivity() {
    trackEvent(screenName = AnalyticsScreenTypes.viewIssue, actionSubject = AnalyticAction.Viewed(fetchAllActivitySubject))
}

/**
 * The other failed helpers above follow this same shape: the shared subject plus an errorType.
 * Only the subject differs.
 */
internal fun JiraUserEventTracker.trackFetchAllActivityFailed(error: Throwable) {
    trackOperationalEvent(
        screenName = AnalyticsScreenTypes.viewIssue,
        actionSubject = AnalyticAction.Viewed(
            subject = fetchAllActivitySubject,
            errorType = error.analyticErrorType()
        )
    )
}
