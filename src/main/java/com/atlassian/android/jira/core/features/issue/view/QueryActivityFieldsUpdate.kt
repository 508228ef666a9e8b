/*
 * Lets the activity refresh be passed and run later as a no-argument callable.
 */
package com.atlassian.android.jira.core.features.issue.view

/**
 * Refreshes all activity line items.
 */
internal class QueryActivityFieldsUpdate(
    private val presenter: ViewIssuePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.updateAllActivityLineItems()
    }
}
