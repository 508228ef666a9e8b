/*
 * Wraps ViewIssuePresenter.createDevSummaryLineItem as a (DevelopmentSummary, Issue) function
 * object, so a null result from the presenter passes straight to the caller.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary

internal class CreateDevSummaryLineItemFunction(val presenter: ViewIssuePresenter) : (DevelopmentSummary, Issue) -> FieldLineItem<*>? {

    override fun invoke(summary: DevelopmentSummary, issue: Issue): FieldLineItem<*>? =
        presenter.createDevSummaryLineItem(summary, issue)

}
