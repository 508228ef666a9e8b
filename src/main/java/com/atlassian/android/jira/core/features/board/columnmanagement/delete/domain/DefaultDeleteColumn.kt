/*
 * Removes a board column through the repository and maps the returned display board into a
 * reducer, so the caller applies it to whatever State is current when the Single emits.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain

import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject
import rx.Single

class DefaultDeleteColumn @Inject constructor(
    private val repository: BoardRepository
) : DeleteColumn {
    override fun execute(boardDescription: BoardInfo, columnId: Long): Single<(State) -> State> {
        return repository.removeColumn(boardDescription.id, boardDescription.moduleKey, columnId)
            .map(this::updateDisplayBoard)
    }

    /**
     * Keeps every other field of the old State and swaps in only the board returned after removal.
     */
    private fun updateDisplayBoard(displayBoard: DisplayBoard): (State) -> State = { oldState ->
        oldState.copy(displayBoard = displayBoard)
    }
}
