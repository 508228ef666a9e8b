package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

/**
 * The risk assessment of a change request, as the secondary issue content carries it to the
 * risk assessment line items. Nothing reads into it yet.
 */
class RiskAssessmentResponse
