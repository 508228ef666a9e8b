package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain

/**
 * An issue's stakeholders with the gate of the inform-stakeholders feature, when known.
 */
data class StakeholderDetails(
    val stakeholders: List<Stakeholder>,
    val featureGate: InformStakeholderFeatureGate?,
)
