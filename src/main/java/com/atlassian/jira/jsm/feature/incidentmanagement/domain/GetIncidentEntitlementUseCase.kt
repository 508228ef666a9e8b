package com.atlassian.jira.jsm.feature.incidentmanagement.domain

/**
 * The incident features the current site is entitled to.
 */
interface GetIncidentEntitlementUseCase {
    suspend fun execute(): IncidentEntitlement
}
