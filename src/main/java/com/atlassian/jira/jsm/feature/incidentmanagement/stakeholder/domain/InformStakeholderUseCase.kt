package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

/**
 * Sends an email with [emailSubject] and [emailMessage] to the stakeholders of an issue.
 */
interface InformStakeholderUseCase {
    suspend fun execute(issueId: Long, emailSubject: String, emailMessage: String)
}
