/*
 * Turns home-screen events into analytics calls on one injected JiraUserEventTracker, each tagged
 * with the HomeScreen screen type. Views go out as plain events, and load failures go out as
 * operational events that reuse the same Viewed action with an error type attached. Taps go out as
 * UI events whose detail travels in an attributes map. The ViewHomeScreen apdex timer is started,
 * then either stopped when content appears or cleared; no state is kept here.
 */
package com.atlassian.android.jira.core.features.home.domain

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

class HomeScreenTrackerImpl @Inject constructor(
    val eventTracker: JiraUserEventTracker
) : HomeScreenTracker {

    override fun trackQuickAccessViewed(totalItems: Int) {
        eventTracker.trackEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Viewed(AnalyticSubject.QUICK_ACCESS)
        )
    }

    override fun trackRecentIssuesViewed(totalItems: Int) {
        eventTracker.trackEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Viewed(AnalyticSubject.RECENT_ISSUES)
        )
    }

    /**
     * Sends the same QUICK_ACCESS Viewed action as a successful view, but as an operational event
     * carrying the error's analytic type.
     */
    override fun trackQuickAccessFailed(error: Throwable) {
        eventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Viewed(subject = AnalyticSubject.QUICK_ACCESS, error = error.analyticErrorType())
        )
    }

    override fun trackRecentIssuesFailed(error: Throwable) {
        eventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Viewed(subject = AnalyticSubject.RECENT_ISSUES, error = error.analyticErrorType())
        )
    }

    /**
     * Stops the ViewHomeScreen apdex timer begun by startApdexTracking, so the measurement runs
     * from start until content is shown.
     */
    override fun trackContentShown() {
        eventTracker.stopApdexTracking(apdexEvent = ApdexEvent.ViewHomeScreen)
    }

    /**
     * Calls clearApdexTracking on the ViewHomeScreen timer rather than stopping it.
     */
    override fun clearApdexTimer() {
        eventTracker.clearApdexTracking(apdexEvent = ApdexEvent.ViewHomeScreen)
    }

    /**
     * Records a screen view rather than an action; origin and platform are both fixed to android.
     */
    override fun trackScreenResumed() {
        val attributes = mapOf(
            "origin" to "android",
            "platform" to "android"
        )
        eventTracker.trackScreenWithAttributes(
            screen = AnalyticsScreenTypes.HomeScreen,
            attributes = attributes
        )
    }

    override fun startApdexTracking() {
        eventTracker.startApdexTracking(apdexEvent = ApdexEvent.ViewHomeScreen)
    }

    /**
     * Uses the generic BUTTON subject, so the homeCreateIssue componentType attribute is what
     * tells this tap apart from trackTrySearchClicked.
     */
    override fun trackIssueCreate() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            attributes = mapOf("componentType" to HOME_CREATE_ISSUE)
        )
    }

    /**
     * The container type goes into the attributes under the "containerType" key, not into
     * the action subject.
     */
    override fun trackQuickAccessItemClicked(containerType: QuickAccessContainerType) {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.QUICK_ACCESS_ITEM),
            attributes = mapOf(QUICK_ACCESS_CONTAINER to containerType.container)
        )
    }

    /**
     * Sends the RECENT_ISSUES_ITEM subject with timeGrouping.grouping under the timeGrouping
     * attribute key.
     */
    override fun trackRecentIssuesItemClicked(timeGrouping: RecentIssuesTimeGrouping) {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.RECENT_ISSUES_ITEM),
            attributes = mapOf(RECENT_ISSUE_TIME_GROUPING to timeGrouping.grouping)
        )
    }

    /**
     * Also uses the BUTTON subject; its componentType value is the TRY_SEARCH_ITEM subject string
     * rather than a constant from this class.
     */
    override fun trackTrySearchClicked() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.HomeScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            attributes = mapOf("componentType" to AnalyticSubject.TRY_SEARCH_ITEM.subject)
        )
    }

    /**
     * Attribute keys used by the click methods, plus the create-issue component value.
     */
    companion object {
        const val HOME_CREATE_ISSUE = "homeCreateIssue"
        const val QUICK_ACCESS_CONTAINER = "containerType"
        const val RECENT_ISSUE_TIME_GROUPING = "timeGrouping"
    }
}
