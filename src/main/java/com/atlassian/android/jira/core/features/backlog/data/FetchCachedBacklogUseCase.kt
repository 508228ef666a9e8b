package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.issue.common.data.Memorizer

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

private const val FETCH_BACKLOG_EXPIRATION: Long = 30

class FetchCachedBacklogUseCase @Inject constructor(
    private val fetchBacklogUseCase: FetchBacklogUseCase,
    private val memorizer: Memorizer,
) {
    /**
     * last() keeps only the final emission, so a stale-then-fresh pair yields just the fresh
     * backlog; submitted per boardMeta for 30000 ms. The stored backlog is read on the io
     * scheduler, as the database refuses the main thread.
     */
    fun execute(boardMeta: BoardMeta): Observable<Backlog> =
        memorizer.submitObservable(boardMeta, { _boardMeta: BoardMeta ->
            fetchBacklogUseCase.execute(_boardMeta.boardInfo.id, false).last().subscribeOn(Schedulers.io())
        }, TimeUnit.SECONDS.toMillis(FETCH_BACKLOG_EXPIRATION))
}
