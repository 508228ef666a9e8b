/*
 * Wraps an incident as a list item with two comparisons: identity by incident id, and content by
 * equality of the whole incident.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.incidents.domain.Incident

data class JsdIncident(val incident: Incident) : JsdItemModel() {
    companion object {
        val isItemTheSame: Equals<JsdIncident> = object : Equals<JsdIncident> {
            override fun JsdIncident.isEqual(that: JsdIncident): Boolean = incident.id == that.incident.id
        }
        val isContentTheSame: Equals<JsdIncident> = object : Equals<JsdIncident> {
            // An incident with the same id but other changed fields counts as the same item with
            // changed content.
            override fun JsdIncident.isEqual(that: JsdIncident): Boolean = incident == that.incident
        }
    }
}
