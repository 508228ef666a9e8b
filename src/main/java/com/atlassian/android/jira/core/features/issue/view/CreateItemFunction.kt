package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.issue.FieldLineItem
import com.atlassian.jira.feature.issue.IssueField
import com.atlassian.jira.feature.issue.common.data.Issue

/**
 * Wraps presenter.createItem as a plain (Issue, IssueField) lambda for callers that expect a
 * function.
 */
internal class CreateItemFunction(val presenter: ViewIssuePresenter) : (Issue, IssueField<*>) -> FieldLineItem<*> {

    override fun invoke(issue: Issue, issueField: IssueField<*>): FieldLineItem<*> =
        presenter.createItem(issue, issueField)

}
