/*
 * Fills an IncidentView from the wrapped incident and makes a click on the row pass that incident
 * to the constructor's callback.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.presentation.IncidentView

class JsdIncidentBinder(
    private val onClicked: (Incident) -> Unit
) : Binder<IncidentView, JsdIncident> {
    override fun JsdIncident.bind(itemView: IncidentView) {
        itemView.bind(incident)
        itemView.setOnClickListener { onClicked(incident) }
    }
}
