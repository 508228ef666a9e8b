/*
 * Forces a network load of a board through the repository with markAsViewed set to false.
 * toCompletable reduces the result, so callers get only completion or the error.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import javax.inject.Inject
import rx.Completable

class DefaultFetchBoard @Inject constructor(
    private val boardRepository: BoardRepository
) : FetchBoard {
    override fun execute(boardIdentifier: BoardIdentifier): Completable =
        boardRepository.getBoard(boardIdentifier, ResultSource.NETWORK_ONLY, markAsViewed = false).toCompletable()
}
