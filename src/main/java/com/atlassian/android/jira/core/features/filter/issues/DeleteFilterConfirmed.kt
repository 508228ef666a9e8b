/*
 * Forwards the delete dialog's confirm action to the view model.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class DeleteFilterConfirmed(
    private val viewModel: FilterIssuesViewModel
) : () -> Unit {
    override fun invoke() = viewModel.deleteFilterConfirmed()
}
