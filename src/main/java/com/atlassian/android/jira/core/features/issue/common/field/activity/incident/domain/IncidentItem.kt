package com.atlassian.android.jira.core.features.issue.common.field.activity.incident.domain

/**
 * An incident event in an issue's activity: its id and what happened.
 */
data class IncidentItem(
    val id: String,
    val value: IncidentValue
) {
    /**
     * The kinds of incident events; [Unknown] stands for a kind the app does not know.
     */
    sealed class IncidentValue {
        object ResponderAlertAssigned : IncidentValue()
        object Alert : IncidentValue()
        object ResponderAlertPriorityChanged : IncidentValue()
        object StakeholderUpdated : IncidentValue()
        object StakeholderAction : IncidentValue()
        object Unknown : IncidentValue()
    }
}
