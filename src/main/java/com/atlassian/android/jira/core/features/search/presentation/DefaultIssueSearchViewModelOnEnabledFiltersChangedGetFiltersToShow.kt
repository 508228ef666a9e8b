/*
 * Function object that reads the list of FilterBarItemType entries in filtersToShow from an
 * IssueSearchSelectedFilters; chained after the quick filters getter it reaches that list inside
 * the State.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelOnEnabledFiltersChangedGetFiltersToShow : (IssueSearchSelectedFilters) -> List<FilterBarItemType> {
    override fun invoke(issueSearchSelectedFilters: IssueSearchSelectedFilters): List<FilterBarItemType> {
        return issueSearchSelectedFilters.filtersToShow
    }
}
