/*
 * Forwards the star-filter selection to the view model without arguments.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal class StarFilterSelected(
    private val viewModel: FilterIssuesViewModel
) : () -> Unit {
    override fun invoke() = viewModel.starFilterSelected()
}
