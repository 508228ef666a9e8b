/*
 * Passes every state emitted by the main view model directly to the activity's updateUiState, in
 * emission order.
 */
package com.atlassian.android.jira.core.features.main

import kotlinx.coroutines.flow.FlowCollector

internal class MainStateCollector(
    private val activity: MainActivity
) : FlowCollector<MainViewModel.State> {

    override suspend fun emit(state: MainViewModel.State) {
        activity.updateUiState(state)
    }
}
