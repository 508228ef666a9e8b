/*
 * Collects the view model's filter events and hands each one to a collector bound to this
 * fragment.
 */
package com.atlassian.android.jira.core.features.filter.issues

internal suspend fun FilterIssuesFragment.observeFilterEvents() {
    // This suspends until the flow ends or the calling coroutine is cancelled.
    viewModel.filterEventFlow.collect(FilterEventCollector(this))
}
