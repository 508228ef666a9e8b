/*
 * Function object that returns a BasicSearchState with quickFilters replaced, used to place
 * updated selected filters back into the basic search section.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelOnEnabledFiltersChangedSetQuickFilters : (IssueSearchViewModel.BasicSearchState, IssueSearchSelectedFilters) -> IssueSearchViewModel.BasicSearchState {
    override fun invoke(
        basicSearchState: IssueSearchViewModel.BasicSearchState,
        value: IssueSearchSelectedFilters
    ): IssueSearchViewModel.BasicSearchState {
        // Only quickFilters changes; parameters and other fields carry over from the input through
        // copy.
        return basicSearchState.copy(quickFilters = value)
    }
}
