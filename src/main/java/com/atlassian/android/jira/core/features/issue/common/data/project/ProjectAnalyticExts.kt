/*
 * Sends operational "viewed" analytics events on the create-issue screen for recent projects and
 * for project suggestions, tagging each with the error type when loading failed.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

/**
 * A null error is reported as NoError; otherwise the error's analyticErrorType is sent.
 */
fun JiraUserEventTracker.trackViewedRecentProjects(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.CreateIssue,
        AnalyticAction.Viewed(
            AnalyticSubject.RECENT_PROJECTS,
            error?.analyticErrorType() ?: AnalyticErrorType.NoError
        )
    )
}

/**
 * Built here as a custom subject, unlike RECENT_PROJECTS, which is taken from AnalyticSubject.
 */
val PROJECT_SUGGESTIONS_SUBJECT = AnalyticSubject("projectSuggestions")

fun JiraUserEventTracker.trackViewedProjectsSuggestions(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.CreateIssue,
        AnalyticAction.Viewed(
            PROJECT_SUGGESTIONS_SUBJECT,
            error?.analyticErrorType() ?: AnalyticErrorType.NoError
        )
    )
}
