/*
 * Function object that returns a BasicSearchState with its parameters swapped for the given
 * IssueSearchParams, used together with the basicSearch setter to write parameters back into the
 * full State.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams

object DefaultIssueSearchViewModelObserveQueryChanges3SetParameters : (IssueSearchViewModel.BasicSearchState, IssueSearchParams) -> IssueSearchViewModel.BasicSearchState {
    override fun invoke(basicSearchState: IssueSearchViewModel.BasicSearchState, value: IssueSearchParams): IssueSearchViewModel.BasicSearchState {
        // Only the parameters field changes; the quick filters and any other fields carry over
        // from the input through copy.
        return basicSearchState.copy(parameters = value)
    }
}
