/*
 * Contract for updating one column's limits on a board. It emits a function to apply to the
 * current board state, not a finished state.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain

import com.atlassian.android.jira.core.features.board.domain.State
import rx.Single

interface UpdateColumnLimit {

    fun execute(
        boardId: Long,
        moduleKey: String,
        columnId: Long,
        maxLimit: Int?,
        minLimit: Int?
    ): Single<(State) -> State>
}
