/*
 * Records view-issue analytics for fetching comments, sort order, worklog, history and all
 * activity. Each kind has a pair of functions. The success function sends a user event, and the
 * failed function sends an operational event on the same screen with the same subject, plus an
 * error type taken from the throwable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

/**
 * Subjects are shared top-level values, so each success event and its failure counterpart report
 * the same subject name.
 */
private val fetchCommentsSubject = AnalyticSubject("comments")
private val sortOrderSubject = AnalyticSubject("sortOrder")
private val fetchHistorySubject = AnalyticSubject("history")
private val fetchAllActivitySubject = AnalyticSubject("allActivity")

internal fun JiraUserEventTracker.trackFetchComments() {
    // Success is sent as a regular tracked event with no error details.
    trackEvent(screen = AnalyticsScreenTypes.viewIssue, action = AnalyticAction.Viewed(fetchCommentsSubject))
}

internal fun JiraUserEventTracker.trackFetchCommentsFailed(error: Throwable) {
    // Failures go through the operational channel. analyticErrorType turns the throwable into the
    // error value that the Viewed action carries.
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.viewIssue,
        action = AnalyticAction.Viewed(
            subject = fetchCommentsSubject,
            error = error.analyticErrorType()
        )
    )
}

internal fun JiraUserEventTracker.trackSortOrder() {
    trackEvent(screen = AnalyticsScreenTypes.viewIssue, action = AnalyticAction.Viewed(sortOrderSubject))
}

internal fun JiraUserEventTracker.trackSortOrderFailed(error: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.viewIssue,
        action = AnalyticAction.Viewed(
            subject = sortOrderSubject,
            error = error.analyticErrorType()
        )
    )
}

internal fun JiraUserEventTracker.trackFetchWorklog() {
    // Unlike the other kinds, the worklog subject is built on each call. Both worklog functions
    // use the same name, so their events still match.
    trackEvent(screen = AnalyticsScreenTypes.viewIssue, action = AnalyticAction.Viewed(AnalyticSubject("worklog")))
}

internal fun JiraUserEventTracker.trackFetchWorklogFailed(error: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.viewIssue,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject("worklog"),
            error = error.analyticErrorType()
        )
    )
}

internal fun JiraUserEventTracker.trackFetchHistory() {
    trackEvent(screen = AnalyticsScreenTypes.viewIssue, action = AnalyticAction.Viewed(fetchHistorySubject))
}

internal fun JiraUserEventTracker.trackFetchHistoryFailed(error: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.viewIssue,
        action = AnalyticAction.Viewed(
            subject = fetchHistorySubject,
            error = error.analyticErrorType()
        )
    )
}

/**
 * All-activity tracking uses the same success and failure split as the other kinds.
 */
internal fun JiraUserEventTracker.trackFetchAllActivity() {
    trackEvent(screen = AnalyticsScreenTypes.viewIssue, action = AnalyticAction.Viewed(fetchAllActivitySubject))
}

internal fun JiraUserEventTracker.trackFetchAllActivityFailed(error: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.viewIssue,
        action = AnalyticAction.Viewed(
            subject = fetchAllActivitySubject,
            error = error.analyticErrorType()
        )
    )
}
