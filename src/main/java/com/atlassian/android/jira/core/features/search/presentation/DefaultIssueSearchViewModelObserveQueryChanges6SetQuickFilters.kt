package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelObserveQueryChanges6SetQuickFilters : (IssueSearchViewModel.BasicSearchState, IssueSearchSelectedFilters) -> IssueSearchViewModel.BasicSearchState {
    override fun invoke(
        basicSearchState: IssueSearchViewModel.BasicSearchState,
        value: IssueSearchSelectedFilters
    ): IssueSearchViewModel.BasicSearchState {
        // Replaces only quickFilters in a copy. The other BasicSearchState fields, including
        // parameters, keep their values, and the input is unchanged.
        return basicSearchState.copy(quickFilters = value)
    }
}
