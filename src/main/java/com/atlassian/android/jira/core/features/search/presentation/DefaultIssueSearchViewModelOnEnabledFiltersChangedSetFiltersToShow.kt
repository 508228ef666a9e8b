/*
 * Function object that returns an IssueSearchSelectedFilters whose filtersToShow list is replaced
 * by the given one, the innermost write step when updating that list inside the State.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters

object DefaultIssueSearchViewModelOnEnabledFiltersChangedSetFiltersToShow : (IssueSearchSelectedFilters, List<FilterBarItemType>) -> IssueSearchSelectedFilters {
    override fun invoke(issueSearchSelectedFilters: IssueSearchSelectedFilters, value: List<FilterBarItemType>): IssueSearchSelectedFilters {
        // Other fields of the selected filters carry over through copy, and the given list is
        // stored as passed.
        return issueSearchSelectedFilters.copy(filtersToShow = value)
    }
}
