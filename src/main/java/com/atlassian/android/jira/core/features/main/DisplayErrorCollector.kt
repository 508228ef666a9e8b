/*
 * Turns errors from the main view model into on-screen feedback: a site-switcher error shows a
 * long snackbar with a fixed message on the activity's root view.
 */
package com.atlassian.android.jira.core.features.main

import com.atlassian.android.jira.core.app.R
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.FlowCollector

internal class DisplayErrorCollector(
    private val activity: MainActivity
) : FlowCollector<MainViewModel.Error> {

    override suspend fun emit(e: MainViewModel.Error) {
        // Any Error not matched by a branch is ignored.
        when (e) {
            is MainViewModel.SiteSwitcherError -> {
                activity.binding.root
                    .makeSnackbar(R.string.site_switcher_error, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }
}
