/*
 * Payload carried by the stakeholder issue field, with defaults so an empty instance can be built
 * without any stakeholders or gate.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderFeatureGate
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder

data class StakeholderFieldContent(
    val stakeholders: List<Stakeholder> = emptyList(),
    val featureGate: InformStakeholderFeatureGate? = null,
    val issueKey: String = "",
    val issueTitle: String = "",
)
