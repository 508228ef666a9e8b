/*
 * Returns the hosting activity's default view model factory, looked up on each call, so the
 * fragment must be attached when it is called.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DashboardsFilterFragmentActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
