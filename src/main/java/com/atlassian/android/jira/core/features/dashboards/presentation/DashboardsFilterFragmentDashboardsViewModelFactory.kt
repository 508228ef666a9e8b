/*
 * Ignores the requested class and returns whatever the fragment's injected provider supplies, cast
 * unchecked to the requested type.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DashboardsFilterFragmentDashboardsViewModelFactory(
    private val fragment: DashboardsFilterFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.dashboardViewModelProvider.get() as T
    }
}
