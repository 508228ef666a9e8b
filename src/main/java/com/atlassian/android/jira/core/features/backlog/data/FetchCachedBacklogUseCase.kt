package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.issue.common.data.Memorizer

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import rx.Observable

private const val FETCH_BACKLOG_EXPIRATION: Long = 30

class FetchCachedBacklogUseCase @Inject constructor(
    private val fetchBacklogUseCase: FetchBacklogUseCase,
    private val memorizer: Memorizer,
) {
    /**
     * last() keeps only the final emission, so a stale-then-fresh pair yields just the fresh
     * backlog; submitted per boardMeta for 30000 ms.
     */
    fun execute(boardMeta: BoardMeta): Observable<Backlog> =
        memorizer.submitObservable(boardMeta, { _boardMeta: BoardMeta ->
            fetchBacklogUseCase.execute(_boardMeta.boardInfo.id, false).last()
        }, TimeUnit.SECONDS.toMillis(FETCH_BACKLOG_EXPIRATION))
}
