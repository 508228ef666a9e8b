/*
 * Forwards each changed filter name string to the view model's rename handler, unfiltered.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class RenameFilterChanged(
    private val viewModel: FilterIssuesViewModel
) : (String) -> Unit {
    override fun invoke(newName: String) = viewModel.renameFilterChanged(newName)
}
