/*
 * Translates roadmap screen events into JiraUserEventTracker calls. It sends named string events,
 * structured events built from screen, action, object and updated items, and operational events
 * for failures. It also controls the Apdex timer for the roadmap view. Failure handlers pass the
 * throwable on to ErrorEventLogger as well as to analytics. The timer is started elsewhere; here
 * it is either stopped when content shows or cleared.
 */
package com.atlassian.android.jira.core.features.roadmap.data

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapTracker
import javax.inject.Inject

class RoadmapTrackerImpl @Inject constructor(
    private val tracker: JiraUserEventTracker,
    private val errorEventLogger: ErrorEventLogger
) : RoadmapTracker {

    override fun trackRefresh() {
        tracker.trackEvent("roadmap.refresh")
    }

    override fun clearApdexTimer() {
        tracker.clearApdexTracking(ApdexEvent.ViewRoadmap)
    }

    override fun trackIssueCreated() {
        tracker.trackEvent("roadmap.issue.create.success")
    }

    /**
     * Rank success is reported twice: once as a structured Updated event with a RANK item, and
     * once as the named success event.
     */
    override fun trackIssueRankSuccess(issueId: String) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.Roadmap,
            action = AnalyticAction.Updated(AnalyticSubject.ISSUE),
            analyticObject = AnalyticObject.Issue(issueId),
            updatedItems = listOf(UpdatedItem(UpdatedItem.Name.RANK))
        )
        tracker.trackEvent("roadmap.issue.rank.success")
    }

    override fun trackIssueRankFailed(issueId: String, error: Throwable) {
        // Failure reuses the same subject, object and RANK item as the success path and adds an
        // error type derived from the throwable. It is sent as an operational event rather than a
        // user event.
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.Roadmap,
            action = AnalyticAction.Updated(AnalyticSubject.ISSUE, error.analyticErrorType()),
            analyticObject = AnalyticObject.Issue(issueId),
            updatedItems = listOf(UpdatedItem(UpdatedItem.Name.RANK))
        )
        tracker.trackEvent("roadmap.issue.rank.error")
        errorEventLogger.logError(error)
    }

    /**
     * The when has no else branch, so adding a new Mode fails compilation until it gets a viewType
     * string here.
     */
    override fun trackRoadmapViewed(mode: RoadmapDisplayMode.Mode, boardType: String) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.Roadmap,
            action = AnalyticAction.Viewed(AnalyticSubject.ROADMAP),
            attributes = mapOf(
                "viewType" to when (mode) {
                    RoadmapDisplayMode.Mode.List -> "list"
                    RoadmapDisplayMode.Mode.Chart -> "chart"
                },
                "boardType" to boardType
            )
        )
    }

    override fun trackRoadmapLoadFailed(error: Throwable) {
        // Load failures carry only the screen and a Viewed action with the error type, with no
        // object or attributes.
        tracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.Roadmap,
            action = AnalyticAction.Viewed(AnalyticSubject.ROADMAP, error.analyticErrorType())
        )
        errorEventLogger.logError(error)
    }

    override fun trackCreateIssueOpen() {
        tracker.trackEvent("roadmap.issue.create.open")
    }

    override fun trackIssueOpened() {
        tracker.trackEvent("roadmap.issue.view.open")
    }

    override fun trackContentDisplayed() {
        // Stopping rather than clearing the timer records the elapsed time until content is shown;
        // clearApdexTimer discards it instead.
        tracker.stopApdexTracking(ApdexEvent.ViewRoadmap)
    }

    override fun trackScreenResumed() {
        // UI viewing tracking is started on every resume, before the screen event is sent with its
        // projectType attribute.
        tracker.startUIViewingTracking()
        tracker.trackScreenWithAttributes(
            screen = AnalyticsScreenTypes.Roadmap,
            attributes = mapOf("projectType" to ProductFamily.SOFTWARE)
        )
    }
}
