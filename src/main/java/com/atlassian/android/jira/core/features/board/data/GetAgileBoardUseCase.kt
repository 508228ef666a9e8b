package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Observable

/**
 * Loads the agile board with the given id from the given resultSource.
 */
interface GetAgileBoardUseCase {
    /**
     * The result depends on resultSource, which also decides whether the network result is saved
     * locally.
     */
    fun execute(boardId: Long, resultSource: ResultSource): Observable<BoardInfo>
}
