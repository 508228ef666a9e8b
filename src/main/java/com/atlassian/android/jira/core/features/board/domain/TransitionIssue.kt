/*
 * Sends one pending board transition and returns a stream of state reducers.
 */
package com.atlassian.android.jira.core.features.board.domain

import rx.Observable

interface TransitionIssue {
    fun execute(pendingTransition: BoardIssueTransition): Observable<(State) -> State>
}
