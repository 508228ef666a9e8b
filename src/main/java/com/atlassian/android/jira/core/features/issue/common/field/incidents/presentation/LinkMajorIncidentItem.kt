/*
 * Models the adapter's rows as one Header plus one row per Incident. Each row carries its view
 * type number and an id that the diff callback matches on.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.incidents.domain.Incident

sealed class LinkMajorIncidentItem(val viewType: Int) {
    abstract val id: String

    // view type 0: list header
    object Header : LinkMajorIncidentItem(0) {
        override val id: String = "Header"
    }

    // view type 1: incident row
    data class MajorIncidentItem(val incident: Incident) : LinkMajorIncidentItem(1) {
        override val id: String = incident.id
    }
}
