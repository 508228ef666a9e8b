/*
 * Reports a cancel of the rename dialog to the view model as a dismissal.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class RenameDialogDismissedOnCancel(
    private val viewModel: FilterIssuesViewModel
) : () -> Unit {
    override fun invoke() = viewModel.renameDialogDismissed()
}
