/*
 * Shows the risk assessment bottom sheet for one issue, made through newInstance so the id sits in
 * its arguments, under the fragment's TAG.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import androidx.fragment.app.FragmentManager
import javax.inject.Inject

class RiskAssessmentFragmentLauncherImpl @Inject constructor() : RiskAssessmentFragmentLauncher {

    override fun showRiskAssessmentFragment(fragmentManager: FragmentManager, issueId: Long) {
        RiskAssessmentFragment.newInstance(issueId).show(fragmentManager, RiskAssessmentFragment.TAG)
    }
}
