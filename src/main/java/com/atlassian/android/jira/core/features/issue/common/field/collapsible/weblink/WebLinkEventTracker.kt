/*
 * Reports web link add and remove outcomes as analytics events on the view issue screen. Each
 * method sends one event: a success action when no throwable is given, otherwise a failure action
 * named "added failed" or "removed failed" carrying an error type derived from the throwable.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import javax.inject.Inject

class WebLinkEventTracker @Inject constructor(private val tracker: JiraUserEventTracker) {

    companion object {
        private const val SUBJECT = "weblink"
    }

    fun trackWebLinkAdded(throwable: Throwable? = null) {
        // run makes the throwable the receiver, so analyticErrorType is read from it; a null
        // throwable falls through to the success action.
        val action = throwable?.run {
            AnalyticAction(
                name = "added failed",
                subject = AnalyticSubject(SUBJECT),
                error = analyticErrorType())
        } ?: AnalyticAction.Added(AnalyticSubject(SUBJECT))

        tracker.trackEvent(AnalyticsScreenTypes.ViewIssue, action)
    }

    fun trackWebLinkRemoved(throwable: Throwable? = null) {
        val action = throwable?.run {
            AnalyticAction(
                name = "removed failed",
                subject = AnalyticSubject(SUBJECT),
                error = analyticErrorType())
        } ?: AnalyticAction.Removed(AnalyticSubject(SUBJECT))

        tracker.trackEvent(AnalyticsScreenTypes.ViewIssue, action)
    }
}
