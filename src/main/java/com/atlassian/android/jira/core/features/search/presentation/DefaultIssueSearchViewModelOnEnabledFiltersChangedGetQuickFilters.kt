package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelOnEnabledFiltersChangedGetQuickFilters : (IssueSearchViewModel.BasicSearchState) -> IssueSearchSelectedFilters {
    /**
     * Getter paired with OnEnabledFiltersChangedSetQuickFilters. Both must target the quickFilters
     * field.
     */
    override fun invoke(basicSearchState: IssueSearchViewModel.BasicSearchState): IssueSearchSelectedFilters {
        return basicSearchState.quickFilters
    }
}
