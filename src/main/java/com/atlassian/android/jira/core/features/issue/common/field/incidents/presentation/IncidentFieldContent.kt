/*
 * Pairs an incident with the callback that is invoked to remove that incident.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Incident

data class IncidentFieldContent(
        val incident: Incident,
        val removeIncident: (Incident) -> Unit
)
