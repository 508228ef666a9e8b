package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelObserveQueryChanges6GetQuickFilters : (IssueSearchViewModel.BasicSearchState) -> IssueSearchSelectedFilters {
    /**
     * Getter paired with 6SetQuickFilters. Both read and write the same quickFilters field.
     */
    override fun invoke(basicSearchState: IssueSearchViewModel.BasicSearchState): IssueSearchSelectedFilters {
        return basicSearchState.quickFilters
    }
}
