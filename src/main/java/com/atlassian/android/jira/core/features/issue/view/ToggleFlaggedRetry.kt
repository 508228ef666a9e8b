/*
 * A retry callback that asks the presenter to toggle the flag to the given value.
 */
package com.atlassian.android.jira.core.features.issue.view

internal class ToggleFlaggedRetry(
    private val presenter: ViewIssuePresenter,
    private val isFlagged: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.toggleFlagged(isFlagged)
    }
}
