/*
 * Supplies, each time it is invoked, the default ViewModel factory of the activity the fragment is
 * attached to; invoking it while detached throws.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment
        .requireActivity()
        .defaultViewModelProviderFactory
}
