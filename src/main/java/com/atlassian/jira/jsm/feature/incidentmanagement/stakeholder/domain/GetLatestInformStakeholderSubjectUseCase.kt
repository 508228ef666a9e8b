package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

/**
 * The subject of the last email sent to an issue's stakeholders, or null when none was sent.
 */
interface GetLatestInformStakeholderSubjectUseCase {
    suspend fun execute(issueId: Long): String?
}
