/*
 * Network form of incident-creation metadata, mapped by CreateIncidentTransformations, which
 * ignores openMajorIncidents.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class IncidentCreateMetaResponse(
    val openMajorIncidents: OpenMajorIncidentsResponse,
    val priorities: List<PriorityResponse>,
    val services: ServicesIncidentResponse,
    val severities: List<SeverityResponse>
)
