package com.atlassian.android.jira.core.features.filter.issues

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

// Collects filter events while the view lifecycle is at least in the given state.
fun FilterIssuesFragment.launchAndRepeatObserveStateChanges(minActiveState: Lifecycle.State) {
    // Must run while the fragment has a view, because viewLifecycleOwner throws otherwise.
    val owner: LifecycleOwner = viewLifecycleOwner
    owner.lifecycleScope.launch {
        // The collection is cancelled below minActiveState and restarted when the lifecycle
        // returns to it.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            observeFilterEvents()
        }
    }
}
