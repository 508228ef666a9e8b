package com.atlassian.jira.jsm.feature.incidentmanagement.domain

/**
 * The incident features the site is entitled to.
 */
data class IncidentEntitlement(
    val majorIncidentManagement: Boolean,
)
