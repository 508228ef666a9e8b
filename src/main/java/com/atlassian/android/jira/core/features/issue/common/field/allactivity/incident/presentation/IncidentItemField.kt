/*
 * Turns an incident activity item into an issue field for the all-activity list, or drops it. Each
 * of the five known incident value kinds yields a field keyed by the prefix plus the item id, with
 * the item itself as content. An unknown kind is reported to the error logger and yields null, so
 * callers must handle a missing field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.incident.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.activity.incident.domain.IncidentItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger

/**
 * Factory class to create an [IssueField] for all activity Incident Items.
 */
object IncidentItemField {

    /**
     * Joined with the item id to form the field key, so the same incident item gets the same key
     * on every call.
     */
    private const val KEY_PREFIX = "com.atlassian.android.jira.core.base:incident_item:"

    fun forAllActivity(incidentItem: IncidentItem): IssueField? =
        when (incidentItem.value) {
            is IncidentItem.IncidentValue.ResponderAlertAssigned,
            is IncidentItem.IncidentValue.Alert,
            is IncidentItem.IncidentValue.ResponderAlertPriorityChanged,
            is IncidentItem.IncidentValue.StakeholderUpdated,
            is IncidentItem.IncidentValue.StakeholderAction ->
                IssueField.Builder("$KEY_PREFIX${incidentItem.id}", KnownType.AppAllActivityIncidentItem)
                    .setContent(incidentItem).build()
            is IncidentItem.IncidentValue.Unknown -> {
                // Logging instead of throwing lets the rest of the list still be built when one
                // item has an unrecognised value.
                ErrorEventLogger.logError(IllegalStateException("Unknown incident value in all activity item."))
                null
            }
        }
}
