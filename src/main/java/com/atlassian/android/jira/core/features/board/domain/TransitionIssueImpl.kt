/*
 * Sends a pending board issue change to the server, then reloads the board and removes the change
 * from the state's pending list. The request can be a status transition, a rank change, or both in
 * sequence. Every step is emitted as a reducer over State, so the caller folds them into the
 * current state in order. If any step fails, the pending entry is still removed before the error
 * is passed on.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers

internal class TransitionIssueImpl @Inject constructor(
    private val issueProvider: IssueProvider,
    private val loadBoard: LoadBoard,
    private val rankIssueUseCase: RankIssueUseCase
) : TransitionIssue {

    override fun execute(pendingTransition: BoardIssueTransition): Observable<(State) -> State> {

        // Only the reload stream is built here; it runs after the server call completes.
        val loadBoardCall = loadBoard.execute(pendingTransition.boardInfo, true)

        // List.minus drops only the first element equal to this transition, so duplicate entries
        // would leave one behind.
        val pendingUpdateResult = Observable.just<(State) -> State> {
            it.copy(
                pendingTransitions = it.pendingTransitions.minus(pendingTransition)
            )
        }

        // Order matters: server call, then the reload's reducers, then removal of the pending
        // entry last.
        return makeCall(pendingTransition).andThen(loadBoardCall).concatWith(pendingUpdateResult)
            .onErrorResumeNext {
                // concatDelayError emits the removal reducer first, so the pending entry is
                // cleared even on failure, and only then signals the error.
                Observable.concatDelayError<(State) -> State>(
                    pendingUpdateResult,
                    Observable.error<(State) -> State>(it).subscribeOn(Schedulers.trampoline())
                )
            }
    }

    /**
     * This runs while execute builds the chain, so the IllegalArgumentException is thrown directly
     * rather than emitted through the stream.
     */
    private fun makeCall(pendingTransition: BoardIssueTransition): Completable = when {
        pendingTransition.rank != null && pendingTransition.transition != null -> transitionAndRank(
            pendingTransition.issueId,
            pendingTransition.transition.id,
            pendingTransition.rank
        )
        pendingTransition.rank != null -> rank(pendingTransition.issueId, pendingTransition.rank)
        pendingTransition.transition != null -> transition(
            pendingTransition.issueId,
            pendingTransition.transition.id
        )
        else -> throw IllegalArgumentException("either transition or rank must not be null")
    }

    private fun transitionAndRank(issueId: Long, transitionId: Long, rank: Rank): Completable {
        // The status transition runs first; the rank is only applied once it completes, and a
        // failed transition skips the rank.
        return transition(issueId, transitionId)
            .andThen(
                rank(issueId, rank)
            )
    }

    private fun rank(issueId: Long, rank: Rank): Completable =
        rankIssueUseCase.rankIssue(issueId, rank)

    private fun transition(issueId: Long, transitionId: Long): Completable =
        issueProvider.transitionIssue(issueId, TransitionRequest(transitionId))
}
