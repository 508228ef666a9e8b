/*
 * Reports a dismissal of the delete dialog to the view model, the same call the cancel handler
 * makes.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class DeleteDialogDismissedOnDismiss(
    private val viewModel: FilterIssuesViewModel
) : () -> Unit {
    override fun invoke() = viewModel.deleteDialogDismissed()
}
