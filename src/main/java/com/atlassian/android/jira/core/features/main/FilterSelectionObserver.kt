/*
 * Suspends while collecting the view model's filterRequests, routing each request through a
 * FilterSelectionCollector.
 */
package com.atlassian.android.jira.core.features.main

private class FilterSelectionObserver(
    private val activity: MainActivity
) {

    suspend operator fun invoke() {
        activity.mainViewModel.filterRequests.collect(FilterSelectionCollector(activity))
    }
}
