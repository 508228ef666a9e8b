/*
 * Forwards a risk assessment item click, with its Boolean value, to the presenter.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class RiskAssessmentClickHandler(private val presenter: ViewIssuePresenter) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        presenter.onClickRiskAssessmentItem(value)
    }

}
