/*
 * Renames a board column through the repository. It then turns the board that comes back into a
 * reducer that puts that board into State and keeps the rest of State as it is.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain

import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.domain.State
import javax.inject.Inject
import rx.Single

open class DefaultRenameColumn @Inject constructor(private val boardRepository: BoardRepository) : RenameColumn {

    override fun execute(boardId: Long, moduleKey: String, columnId: Long, name: String): Single<State.() -> State> =
        boardRepository.updateColumnName(boardId, moduleKey, columnId, name)
            .map(this::updateDisplayBoard)

    /**
     * The lambda holds on to the returned board. It changes nothing until a caller applies it to a
     * State.
     */
    private fun updateDisplayBoard(displayBoard: DisplayBoard): State.() -> State =
        { copy(displayBoard = displayBoard) }

}
