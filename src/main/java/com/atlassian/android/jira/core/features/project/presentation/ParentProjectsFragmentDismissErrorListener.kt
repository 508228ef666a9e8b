/*
 * Index-taking callback that ignores the index and tells the parent's navigation view model to
 * dismiss the error.
 */
package com.atlassian.android.jira.core.features.project.presentation

class ParentProjectsFragmentDismissErrorListener(
    private val parentFragment: ParentProjectsFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        parentFragment.navigationViewModel.dismissError()
    }
}
