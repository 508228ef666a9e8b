/*
 * Returns the presenter's lineItems as read at each call, not a copy taken at construction.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem

internal class LineItemsProvider(private val presenter: ViewIssuePresenter) : () -> List<FieldLineItem<*>> {

    override fun invoke() = presenter.lineItems

}
