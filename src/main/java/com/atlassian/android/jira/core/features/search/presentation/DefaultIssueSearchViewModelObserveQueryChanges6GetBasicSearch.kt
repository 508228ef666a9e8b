/*
 * Function object that returns the basicSearch section of an IssueSearchViewModel.State, the read
 * half of a get/set pair for that field.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel

object DefaultIssueSearchViewModelObserveQueryChanges6GetBasicSearch : (IssueSearchViewModel.State) -> IssueSearchViewModel.BasicSearchState {
    override fun invoke(state: IssueSearchViewModel.State): IssueSearchViewModel.BasicSearchState {
        return state.basicSearch
    }
}
