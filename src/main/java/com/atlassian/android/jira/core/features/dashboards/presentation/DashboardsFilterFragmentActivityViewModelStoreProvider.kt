/*
 * Returns the hosting activity's view model store on each call, and throws if the fragment is not
 * attached.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DashboardsFilterFragmentActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
