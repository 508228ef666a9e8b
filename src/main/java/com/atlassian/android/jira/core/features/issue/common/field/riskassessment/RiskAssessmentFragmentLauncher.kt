/*
 * Declares how the risk assessment screen is opened for an issue, given its numeric id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import androidx.fragment.app.FragmentManager

interface RiskAssessmentFragmentLauncher {
    fun showRiskAssessmentFragment(fragmentManager: FragmentManager, issueId: Long)
}
