/*
 * Function object that reads the parameters held in a BasicSearchState; combined with the
 * basicSearch getter it reaches the search parameters nested inside the full State.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams

object DefaultIssueSearchViewModelObserveQueryChanges3GetParameters : (IssueSearchViewModel.BasicSearchState) -> IssueSearchParams {
    override fun invoke(basicSearchState: IssueSearchViewModel.BasicSearchState): IssueSearchParams {
        return basicSearchState.parameters
    }
}
