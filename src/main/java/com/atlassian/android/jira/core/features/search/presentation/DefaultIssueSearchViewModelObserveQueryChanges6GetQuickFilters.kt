/*
 * Function object that reads the selected quick filters from a BasicSearchState; chained after the
 * basicSearch getter it reaches the quick filters nested inside the full State.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelObserveQueryChanges6GetQuickFilters : (IssueSearchViewModel.BasicSearchState) -> IssueSearchSelectedFilters {
    override fun invoke(basicSearchState: IssueSearchViewModel.BasicSearchState): IssueSearchSelectedFilters {
        return basicSearchState.quickFilters
    }
}
