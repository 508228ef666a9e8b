/*
 * Passes every event from the fragment's presenter to the fragment's handleEvents, but only while
 * the lifecycle is at least minActiveState.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewIssueLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val fragment: ViewIssueFragment,
) {
    suspend fun collect() {
        // Collection starts each time the lifecycle reaches minActiveState and is cancelled when
        // it drops below. The call does not return until the lifecycle is destroyed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            fragment
                .presenter
                .events
                .onEach { fragment.handleEvents(it) }
                .launchIn(this)
        }
    }
}
