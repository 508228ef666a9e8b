/*
 * Default CreateColumn that hands the work to BoardRepository.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.domain

import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject
import rx.Single

class DefaultCreateColumn @Inject constructor(val repository: BoardRepository) : CreateColumn {

    /**
     * Only the board id and module key are taken from BoardInfo; the Single's value and errors
     * come straight from addColumn.
     */
    override fun execute(boardDescription: BoardInfo, name: String): Single<DisplayBoard> =
        repository.addColumn(boardDescription.id, boardDescription.moduleKey, name)
}
