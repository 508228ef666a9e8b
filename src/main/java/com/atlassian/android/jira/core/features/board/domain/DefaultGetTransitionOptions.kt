/*
 * Works out, for an issue on a board, which transitions would move it into each other column.
 * Transitions are fetched once, then the issue's current column is found by searching every
 * column's issues. Each remaining column is paired with the transitions whose target status
 * belongs to that column. The stream emits Loading and then either Content or Error.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import rx.Observable
import rx.Single

class DefaultGetTransitionOptions @Inject constructor(
    private val issueProvider: IssueProvider
) : GetTransitionOptions {

    override fun execute(
        board: Board,
        issue: BoardIssue
    ): Observable<Lce<Map<ColumnLocation, List<Transition>>>> {
        return getTransitions(issue.id)
            .map { transitions ->
                val fromColumn = board.columns
                    .find { it.issues.any { c -> c.id == issue.id } }
                    ?: error("cannot find column for issue")

                // A column without an id is located by its index, matching the rule used below, so
                // the current column is recognised and filtered out. For example, a second column
                // with a null id becomes Index(1).
                val fromColumnLocation = fromColumn
                    .id
                    ?.let { ColumnLocation.Id(it) }
                    ?: ColumnLocation.Index(board.columns.indexOf(fromColumn))

                // Every other column, keyed by location, with the transitions leading into it
                board.columns.asSequence()
                    .mapIndexed { index, column ->
                        val location =
                            column.id?.let { ColumnLocation.Id(it) } ?: ColumnLocation.Index(index)
                        // A column that no transition reaches still appears with an empty list. A
                        // transition can appear under several columns if its status belongs to
                        // each of them.
                        location to transitions.filter { it.statusId in column.statusIds }
                    }
                    .filter { it.first != fromColumnLocation }
                    .toMap()
            }
            .toObservable()
            .map<Lce<Map<ColumnLocation, List<Transition>>>> { Lce.Content(it) }
            .startWith(Lce.Loading)
            .onErrorReturn { Lce.Error(it) }
    }

    /**
     * The transitions are read from the network; a failed read produces Error.
     */
    private fun getTransitions(issueId: Long): Single<List<Transition>> =
        rxSingle { issueProvider.getTransitions(issueId) }
}
