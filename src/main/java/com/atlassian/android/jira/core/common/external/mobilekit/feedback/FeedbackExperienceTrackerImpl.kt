/*
 * Reports the outcome of sending feedback as operational analytics events tagged with the feedback
 * screen and the send-feedback subject. Only success and failure produce events; start and abort
 * are accepted and dropped, so no started or aborted attempt is ever tracked.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.feedback

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker
import javax.inject.Inject

class FeedbackExperienceTrackerImpl @Inject constructor(
    val analytics: JiraV3EventTracker
) : FeedbackExperienceTracker {
    companion object {
        /**
         * Screen type shared by both emitted events, so success and failure are grouped under the
         * same screen.
         */
        val FEEDBACK_SCREEN = AnalyticsScreenTypes.FeedbackScreen
    }

    override fun success() {
        analytics.trackOperationalEvent(
            FEEDBACK_SCREEN,
            AnalyticAction.Succeeded(
                AnalyticSubject.SEND_FEEDBACK
            )
        )
    }

    /**
     * The failure event carries the error category that analyticErrorType derives from the
     * throwable, not the throwable itself.
     */
    override fun fail(throwable: Throwable) {
        analytics.trackOperationalEvent(
            FEEDBACK_SCREEN,
            AnalyticAction.Failed(
                AnalyticSubject.SEND_FEEDBACK,
                analyticErrorType(throwable)
            )
        )
    }

    override fun abort(message: String) {
        // Intentionally ignore abort event
    }

    override fun start() {
        // Intentionally ignore start event
    }
}
