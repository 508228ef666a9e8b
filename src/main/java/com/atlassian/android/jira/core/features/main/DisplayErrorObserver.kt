/*
 * Suspends while collecting the view model's displayErrorFlow, handing each error to a
 * DisplayErrorCollector.
 */
package com.atlassian.android.jira.core.features.main

private class DisplayErrorObserver(
    private val activity: MainActivity
) {

    suspend operator fun invoke() {
        activity.mainViewModel.displayErrorFlow.collect(DisplayErrorCollector(activity))
    }
}
