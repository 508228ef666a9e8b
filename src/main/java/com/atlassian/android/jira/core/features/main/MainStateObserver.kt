/*
 * Suspends while collecting the view model's stateFlow, sending each state through a
 * MainStateCollector.
 */
package com.atlassian.android.jira.core.features.main

private class MainStateObserver(
    private val activity: MainActivity
) {

    suspend operator fun invoke() {
        activity.mainViewModel.stateFlow.collect(MainStateCollector(activity))
    }
}
