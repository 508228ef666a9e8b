/*
 * Records analytics for the create-issue screen by sending a Viewed action for the CREATE_ISSUE
 * subject under the CreateIssue screen type.
 */
package com.atlassian.android.jira.core.features.issue.create

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

fun JiraUserEventTracker.trackCreateIssueViewed() {
    trackEvent(AnalyticsScreenTypes.CreateIssue,
        AnalyticAction.Viewed(AnalyticSubject.CREATE_ISSUE)
    )
}

/**
 * This is the same event as the success case, plus an error type taken from the thrown error; that
 * argument alone tells the two apart.
 */
fun JiraUserEventTracker.trackCreateIssueViewedFailed(error: Throwable) {
    trackEvent(AnalyticsScreenTypes.CreateIssue,
        AnalyticAction.Viewed(AnalyticSubject.CREATE_ISSUE, error.analyticErrorType())
    )
}
