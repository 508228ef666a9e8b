/*
 * Sends analytics for the reports (charts) screen through a single tracker that is scoped once, at
 * construction, to the given product family. Screen views and the burndown swipe are reported
 * against the all-reports screen type. The button clicks and the unsupported-chart choices go out
 * as named events. Each unsupported chart gets its own event name.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import java.io.Serializable

class ChartsTracker(
    originalTracker: JiraUserEventTracker,
    private val productFamily: ProductFamily
) {

    /**
     * Derived once from the injected tracker, so every call below reports under the sub-product
     * set here.
     */
    private val tracker = originalTracker.setSubProduct(productFamily)

    fun trackResumed() = tracker.startUIViewingTracking()

    fun trackScreen(attributes: Map<String, Serializable>) = tracker.trackScreenWithAttributes(
        screen = AnalyticsScreenTypes.AllReportsScreen,
        attributes = attributes
    )

    /**
     * The when is used as an expression and is exhaustive, so adding an UnsupportedCharts value
     * fails to compile until it gets its own event name here.
     */
    fun trackWantMoreChartsOptionSelected(selectedUnsupportedCharts: UnsupportedCharts) = tracker.trackEvent(
        eventName = when (selectedUnsupportedCharts) {
            UnsupportedCharts.AVERAGE_AGE_REPORT -> "charts.wantmore.averageagereport"
            UnsupportedCharts.BURNDOWN -> "charts.wantmore.burndown"
            UnsupportedCharts.BURNUP -> "charts.wantmore.burnup"
            UnsupportedCharts.CREATED_VS_RESOLVED -> "charts.wantmore.createdvsresolved"
            UnsupportedCharts.CUMULATIVE_FLOW_DIAGRAM -> "charts.wantmore.cumulativeflowdiagram"
            UnsupportedCharts.EPIC_BURNDOWN -> "charts.wantmore.epicburndown"
            UnsupportedCharts.EPIC_REPORT -> "charts.wantmore.epicreport"
            UnsupportedCharts.RELEASE_BURNDOWN -> "charts.wantmore.releaseburndown"
            UnsupportedCharts.SPRINT_REPORT -> "charts.wantmore.sprintreport"
            UnsupportedCharts.VERSION_REPORT -> "charts.wantmore.versionreport"
        }
    )

    fun trackWantMoreChartsClicked() = tracker.trackEvent(
        eventName = "charts.wantmore"
    )

    fun trackVelocityChartsClicked() = tracker.trackEvent(
        eventName = "charts.velocity.click"
    )

    /**
     * Unlike the named events above, the swipe is sent as a UI event: a Tapped action on the
     * REPORTS subject, with a "key" attribute set to "burndown".
     */
    fun trackBurndownSwipeStarted() {
        tracker.trackUIEvent(
            screen = AnalyticsScreenTypes.AllReportsScreen,
            action = AnalyticAction.Tapped(AnalyticSubject.REPORTS),
            attributes = mapOf("key" to "burndown")
        )
    }
}
