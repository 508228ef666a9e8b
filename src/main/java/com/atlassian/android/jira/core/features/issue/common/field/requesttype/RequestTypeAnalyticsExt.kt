/*
 * Extension functions on JiraUserEventTracker that log operational events on the view-issue
 * screen. One event covers request-type suggestions being viewed and the other covers an issue's
 * request type being updated.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

val REQUEST_TYPE_SUGGESTIONS_SUBJECT = AnalyticSubject("requestTypeSuggestions")
val ISSUE_REQUEST_TYPE_SUBJECT = AnalyticSubject("issueRequestType")

fun JiraUserEventTracker.trackRequestTypeSuggetionsViewed(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Viewed(
            subject = REQUEST_TYPE_SUGGESTIONS_SUBJECT,
            error = error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError,
        )
    )
}

/**
 * Uses the same error mapping as the suggestions event, under the issueRequestType subject with an
 * Updated action.
 */
fun JiraUserEventTracker.trackIssueRequestTypeUpdated(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.viewIssue,
        AnalyticAction.Updated(
            subject = ISSUE_REQUEST_TYPE_SUBJECT,
            error = error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError,
        )
    )
}
