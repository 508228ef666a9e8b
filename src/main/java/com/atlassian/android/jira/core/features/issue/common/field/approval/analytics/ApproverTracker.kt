/*
 * Sends approval-list analytics through the injected JiraUserEventTracker, tagging every event
 * with the ApprovalListScreen type. Screen views and button clicks go out as screen and UI events.
 * Added and removed approver outcomes branch on an optional error. The class keeps no state, so
 * calls may come in any order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

class ApproverTracker @Inject constructor(
    private val eventTracker: JiraUserEventTracker
) {

    fun trackScreen() {
        eventTracker.trackScreen(
            AnalyticsScreenTypes.ApprovalListScreen
        )
    }

    /**
     * Only the subject id string tells this click apart from the remove click, which sends the
     * same action and subject.
     */
    fun trackAddApproverClicked() {
        eventTracker.trackUIEvent(
            AnalyticsScreenTypes.ApprovalListScreen,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "addApproverButton"
        )
    }

    fun trackRemoveApproverClicked() {
        eventTracker.trackUIEvent(
            AnalyticsScreenTypes.ApprovalListScreen,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "removeApproverButton"
        )
    }

    /**
     * Lets Java callers pass no argument to report a success.
     */
    @JvmOverloads
    fun trackApproverAdded(error: Throwable? = null) {
        if (error == null) {
            eventTracker.trackEvent(
                AnalyticsScreenTypes.ApprovalListScreen,
                AnalyticAction.Added(AnalyticSubject.APPROVER)
            )
        } else {
            // A failure is sent as an operational event rather than a user event, with the error
            // mapped to its analytic type inside the action.
            eventTracker.trackOperationalEvent(
                AnalyticsScreenTypes.ApprovalListScreen,
                AnalyticAction.Added(AnalyticSubject.APPROVER, error.analyticErrorType())
            )
        }
    }

    fun trackApproverRemoved(error: Throwable? = null) {
        if (error == null) {
            eventTracker.trackEvent(
                AnalyticsScreenTypes.ApprovalListScreen,
                AnalyticAction.Removed(AnalyticSubject.APPROVER)
            )
        } else {
            eventTracker.trackOperationalEvent(
                AnalyticsScreenTypes.ApprovalListScreen,
                AnalyticAction.Removed(AnalyticSubject.APPROVER, error.analyticErrorType())
            )
        }
    }
}
