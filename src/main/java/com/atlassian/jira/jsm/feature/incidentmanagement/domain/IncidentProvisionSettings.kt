package com.atlassian.jira.jsm.feature.incidentmanagement.domain

/**
 * The incident management set-up of the site an issue is in; not provisioned until told otherwise.
 */
data class IncidentProvisionSettings(
    val incidentProvisionState: IncidentProvisionState = IncidentProvisionState.NOT_PROVISIONED
)
