/*
 * Decides what to load for each search state. Blank basic search parameters load the last viewed
 * issues, and any other parameters run an issue search with them.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.bar.isBlank
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultIssueSearchViewModelStateCollector(private val model: DefaultIssueSearchViewModel) : FlowCollector<IssueSearchViewModel.State> {

    override suspend fun emit(value: IssueSearchViewModel.State) {
        // Only the basic search parameters are checked, so no other field of the state affects
        // which load is chosen.
        if (value.basicSearch.parameters.isBlank()) {
            model.getLastViewedIssues()
        } else {
            model.getIssues(value.basicSearch.parameters)
        }
    }
}
