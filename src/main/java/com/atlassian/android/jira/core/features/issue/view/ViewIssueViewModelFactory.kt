/*
 * Ignores the requested class and returns the presenter's provided view model, cast unchecked to
 * T, so callers must ask for that type.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewIssueViewModelFactory(
    private val presenter: ViewIssuePresenter
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        presenter.viewModelProvider.get() as T
}
