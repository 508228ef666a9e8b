/*
 * Answers every create call, whatever class is asked for, with the instance the fragment's
 * injected provider returns, cast to the requested type.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DashboardsViewModelFactory(
    private val fragment: DashboardsTabFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.dashboardViewModelProvider.get() as T
}
