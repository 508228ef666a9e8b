/*
 * Reports a dismissal of the rename dialog to the view model, the same call the cancel handler
 * makes.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class RenameDialogDismissedOnDismiss(
    private val viewModel: FilterIssuesViewModel
) : () -> Unit {
    override fun invoke() = viewModel.renameDialogDismissed()
}
