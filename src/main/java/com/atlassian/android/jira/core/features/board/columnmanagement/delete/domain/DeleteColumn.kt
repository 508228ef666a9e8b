/*
 * Contract for deleting a column: given a board and a column id, emit a reducer that updates the
 * board State.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain

import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Single

interface DeleteColumn {
    fun execute(boardDescription: BoardInfo, columnId: Long): Single<(State) -> State>
}
