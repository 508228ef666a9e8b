package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain

/**
 * The linked alerts of the incident an issue screen shows.
 */
interface LinkedAlertViewIssuePresenter {
    suspend fun linkAlerts(issueId: Long, alerts: List<LinkedAlert>)
}
