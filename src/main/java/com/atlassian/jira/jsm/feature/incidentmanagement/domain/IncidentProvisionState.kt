package com.atlassian.jira.jsm.feature.incidentmanagement.domain

/**
 * Whether incident management has been set up for a site.
 */
enum class IncidentProvisionState {
    NOT_PROVISIONED,
    DONE,
}
