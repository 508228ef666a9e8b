/*
 * Wraps an event tracker with one method for each widget analytics event. These cover a screen
 * view, button clicks that each carry a fixed subject id, and an operational event for load
 * errors. The constructor is internal and the class is open, so subclasses can supply a particular
 * tracker.
 */
package com.atlassian.android.jira.core.widget.common

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker

open class JNAWidgetTracker internal constructor(private val eventTracker: JiraV3EventTracker) {

    fun trackWidgetScreenViewed() {
        eventTracker.trackScreen(AnalyticsScreenTypes.JiraWidget)
    }

    /**
     * This is the only click event reported against the add-widget screen. The other click events
     * use the widget screen.
     */
    fun trackAddWidget() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.AddJiraWidgetScreen,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "addJiraWidget")
    }

    fun trackManualRefreshClicked() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.JiraWidget,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "refreshWidgetCount")
    }

    fun trackFilterClicked() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.JiraWidget,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "widgetFilterClicked")
    }

    fun trackRemoveWidget() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.JiraWidget,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "removeJiraWidget")
    }

    /**
     * Opening the settings screen is logged as a button click with subject id editWidgetFilters.
     */
    fun trackWidgetSettingScreen() {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.JiraWidget,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "editWidgetFilters")
    }

    /**
     * The throwable is reduced to an error type by analyticErrorType and reported as a failed load
     * of filter counts.
     */
    fun trackWidgetScreenLoadError(error: Throwable) {
        eventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.JiraWidget,
            action = AnalyticAction.Load(
                subject = AnalyticSubject.FILTER_COUNT,
                error = analyticErrorType(error))
        )
    }
}
