/*
 * Holds the constant key that identifies the risk assessment field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

object RiskAssessmentField {
    @Suppress("InvalidPackageDeclaration")
    const val KEY = "com.atlassian.android.jira.core.base:risk_assessment"
}
