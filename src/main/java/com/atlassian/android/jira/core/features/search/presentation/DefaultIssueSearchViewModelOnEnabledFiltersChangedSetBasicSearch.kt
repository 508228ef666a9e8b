/*
 * Function object that returns a new State with basicSearch replaced, the write half of the pair
 * whose read half returns state.basicSearch.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel

object DefaultIssueSearchViewModelOnEnabledFiltersChangedSetBasicSearch : (IssueSearchViewModel.State, IssueSearchViewModel.BasicSearchState) -> IssueSearchViewModel.State {
    override fun invoke(state: IssueSearchViewModel.State, value: IssueSearchViewModel.BasicSearchState): IssueSearchViewModel.State {
        // copy keeps every other State field as it was and leaves the passed state unchanged, so
        // callers must use the returned State.
        return state.copy(basicSearch = value)
    }
}
