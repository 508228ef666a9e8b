/*
 * Records analytics for permission fetches on the view-issue screen. A null error logs a normal
 * Viewed event for the subject. A non-null error logs an operational event whose Viewed action
 * also carries analyticErrorType of that error.
 */
@file:JvmName("RestPermissionRemoteDataSourceKt")

package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

/**
 * Because the error defaults to null, a call with no argument is recorded as a success.
 */
internal fun JiraUserEventTracker.trackFetchProjectPermissions(error: Throwable? = null) {
    if (error == null) {
        trackEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Viewed(AnalyticSubject.PROJECT_PERMISSIONS))
    } else {
        trackOperationalEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Viewed(AnalyticSubject.PROJECT_PERMISSIONS, analyticErrorType(error)))
    }
}

/**
 * Mirrors the project variant but uses the ISSUE_PERMISSIONS subject.
 */
internal fun JiraUserEventTracker.trackFetchIssuePermissions(error: Throwable? = null) {
    if (error == null) {
        trackEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Viewed(AnalyticSubject.ISSUE_PERMISSIONS))
    } else {
        trackOperationalEvent(AnalyticsScreenTypes.viewIssue, AnalyticAction.Viewed(AnalyticSubject.ISSUE_PERMISSIONS, analyticErrorType(error)))
    }
}
