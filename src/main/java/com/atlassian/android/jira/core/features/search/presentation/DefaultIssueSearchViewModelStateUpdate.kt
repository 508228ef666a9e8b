/*
 * Turns on the view model's isLoading flag for each incoming search state and keeps every other
 * field of the current state.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import kotlin.coroutines.Continuation

/**
 * Puts the state into loading mode whenever a new search state arrives.
 */
internal class DefaultIssueSearchViewModelStateUpdate(private val model: DefaultIssueSearchViewModel) : Function2<IssueSearchViewModel.State, Continuation<Unit>, Any?> {

    @Suppress("ReplaceSingleLineLet")
    override fun invoke(p1: IssueSearchViewModel.State, p2: Continuation<Unit>): Any? {
        // The last viewed collector and the error handler in this package set the flag back to
        // false.
        model.state = model.state.let {
            it.copy(isLoading = true)
        }
        return Unit
    }
}
