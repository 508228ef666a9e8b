/*
 * Adapts ViewIssuePresenter.createItem to a plain (Issue, IssueField) function type, so code that
 * expects a lambda builds line items through the presenter.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue

internal class CreateItemFunction(val presenter: ViewIssuePresenter) : (Issue, IssueField) -> FieldLineItem<*> {

    override fun invoke(issue: Issue, issueField: IssueField): FieldLineItem<*> =
        presenter.createItem(issue, issueField)

}
