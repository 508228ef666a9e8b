/*
 * Forwards each navigation request from the view model to the activity; a Search request is passed
 * unchanged to navigateToIssuesTabAndSearch.
 */
package com.atlassian.android.jira.core.features.main

import com.atlassian.jira.jwm.summarytab.Navigation

import kotlinx.coroutines.flow.FlowCollector

internal class FilterSelectionCollector(private val activity: MainActivity) : FlowCollector<Navigation> {

    override suspend fun emit(navigation: Navigation) {
        return when (navigation) {
            is Navigation.Search -> activity.navigateToIssuesTabAndSearch(navigation)
        }
    }
}
