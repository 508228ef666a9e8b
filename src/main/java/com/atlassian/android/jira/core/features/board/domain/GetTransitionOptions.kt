package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import rx.Observable

/**
 * Retrieves a list of available transition options for a given issue, grouped according to
 * board location.
 */
interface GetTransitionOptions {
    /**
     * The board is passed along with the issue, so options can be grouped by that board's column
     * locations.
     */
    fun execute(board: Board, issue: BoardIssue): Observable<Lce<Map<ColumnLocation, List<Transition>>>>
}
