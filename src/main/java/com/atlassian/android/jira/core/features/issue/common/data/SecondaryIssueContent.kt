/*
 * Carries extra content shown alongside an issue: development and risk data, chat channels,
 * stakeholders, incident settings, alerts and forms.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentResponse
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderDetails
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm

/**
 * Only developmentSummary has no default. Every other field falls back to an empty list, null,
 * false or a default IncidentProvisionSettings, so callers can set just the parts they have. copy
 * keeps the existing values of any fields that are not overridden.
 */
data class SecondaryIssueContent(
    val developmentSummary: DataSource<DevelopmentSummary>?,
    val chatChannels: List<ChatChannel> = emptyList(),
    val stakeholders: StakeholderDetails? = null,
    val incidentProvisionSettings: IncidentProvisionSettings = IncidentProvisionSettings(),
    val hasOpsgenieAccess: Boolean = false,
    val riskAssessment: DataSource<RiskAssessmentResponse>? = null,
    val shouldShowBlockedAppsMessage: Boolean = false,
    val linkedAlerts: List<LinkedAlert> = emptyList(),
    val jsmForms: List<JsmForm> = emptyList(),
)
