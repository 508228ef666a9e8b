package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert

/**
 * Tracks the alerts linked to an incident.
 */
interface LinkedAlertsAnalyticsTracker {

    /**
     * [count] alerts were picked to be linked.
     */
    fun trackLinkAlertsSelected(count: Int)
}
