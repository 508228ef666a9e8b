/*
 * Reports a cancel of the delete dialog to the view model as a dismissal.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class DeleteDialogDismissedOnCancel(
    private val viewModel: FilterIssuesViewModel
) : () -> Unit {
    override fun invoke() = viewModel.deleteDialogDismissed()
}
