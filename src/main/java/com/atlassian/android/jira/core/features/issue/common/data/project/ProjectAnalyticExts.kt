package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.jira.infrastructure.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.jira.infrastructure.analytics.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker
import com.atlassian.jira.infrastructure.analytics.analyticErrorType

/**
 * A null error records a successful view. Otherwise the error's analytic type is attached to the
 * same Viewed event.
 */
fun JiraUserEventTracker.trackViewedRecentProjects(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.CreateIssue,
        AnalyticAction.Viewed(
            AnalyticSubject.RECENT_PROJECTS,
            error?.analyticErrorType()
        )
    )
}

/**
 * Unlike RECENT_PROJECTS, this subject is built here from a plain string.
 */
val PROJECT_SUGGESTIONS_SUBJECT = AnalyticSubject("projectSuggestions")

fun JiraUserEventTracker.trackViewedProjectsSuggestions(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.CreateIssue,
        AnalyticAction.Viewed(
            PROJECT_SUGGESTIONS_SUBJECT,
            error?.analyticErrorType()
        )
    )
}
