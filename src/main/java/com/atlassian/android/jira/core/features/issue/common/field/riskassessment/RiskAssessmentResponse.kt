package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

/**
 * The risk assessment of a change request, as the secondary issue content carries it to the
 * risk assessment line items: the issue's own fields that assess the change's risk, each with
 * the text it shows.
 */
data class RiskAssessmentResponse(
    val issueId: Long,
    val items: List<RiskAssessmentItem>
)

/**
 * One field of a risk assessment: its name and the text of its value.
 */
data class RiskAssessmentItem(
    val name: String,
    val value: String
)
