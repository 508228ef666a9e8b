package com.atlassian.android.jira.core.features.filter.issues

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the view model's state flow with [repeatOnLifecycle]. Collection runs while the owner's lifecycle is at least
 * [minActiveState]. It is cancelled when the lifecycle drops below that state and restarted when the state is reached again.
 */
internal suspend fun FilterIssuesFragment.observeStateChangesWhileStarted(owner: LifecycleOwner, minActiveState: Lifecycle.State) {
    // Suspends until the lifecycle is destroyed, so code after this call in the same coroutine
    // runs only after that.
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        viewModel.stateFlow.collect(::handleStateChanges)
    }
}
