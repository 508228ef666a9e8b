/*
 * Adds or drops linked alerts in the secondary content of an IssueScreenResult, returning a new
 * result each time.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert

fun IssueScreenResult.appendLinkedAlerts(alerts: List<LinkedAlert>): IssueScreenResult {
    // Throws if no secondary content has been attached yet, for example before
    // withSecondaryContent is called.
    val linked = secondaryIssueContent!!

    // Keeps the first alert seen for each id
    val combinedAlerts = (secondaryIssueContent.linkedAlerts + alerts).distinctBy(LinkedAlert::id)

    return copy(secondaryIssueContent = linked.copy(linkedAlerts = combinedAlerts))
}

fun IssueScreenResult.removeLinkedAlerts(alerts: List<LinkedAlert>): IssueScreenResult {
    return removeLinkedAlerts(alerts.map(LinkedAlert::id).toSet())
}

fun IssueScreenResult.removeLinkedAlerts(alertIds: Set<String>): IssueScreenResult {
    val linked = secondaryIssueContent!!

    // Keeps alerts whose id is not in the set, so an empty set leaves the list as it is.
    val alerts = linked.linkedAlerts.filter { alert ->
        alertIds.contains(alert.id).not()
    }

    return copy(secondaryIssueContent = linked.copy(linkedAlerts = alerts))
}
