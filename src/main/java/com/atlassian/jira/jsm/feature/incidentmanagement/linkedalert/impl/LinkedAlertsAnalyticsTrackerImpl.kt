/*
 * Sends the link-alerts selection as a Selected UI event on the view issue screen, through the
 * injected user event tracker.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.LinkedAlertsAnalyticsTracker
import javax.inject.Inject

/**
 * Reports the alerts picked on an incident issue's screen, with how many, as a UI event.
 */
class LinkedAlertsAnalyticsTrackerImpl @Inject constructor(
    private val analytics: JiraUserEventTracker
) : LinkedAlertsAnalyticsTracker {

    /**
     * count is reported exactly as given, including zero. Nothing checks it here.
     */
    override fun trackLinkAlertsSelected(count: Int) {
        // The event carries the subject LINK, the subject id linkAlerts and one count attribute.
        // So two selections of three alerts each produce two events, each with count 3.
        analytics.trackUIEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Selected(AnalyticSubject.LINK),
            attributes = mapOf("count" to count),
            subjectId = "linkAlerts"
        )
    }
}
