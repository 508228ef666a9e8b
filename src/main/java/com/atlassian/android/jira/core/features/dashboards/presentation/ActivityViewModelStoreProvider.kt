/*
 * Returns, when invoked, the ViewModelStore of the fragment's current activity, so ViewModels kept
 * there outlive the fragment; invoking it while detached throws.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
