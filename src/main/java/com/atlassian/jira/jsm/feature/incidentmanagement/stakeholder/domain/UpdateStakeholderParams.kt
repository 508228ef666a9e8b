package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

/**
 * The aris of the stakeholders to add to an issue.
 */
data class UpdateStakeholderParams(
    val aris: List<String>,
)
